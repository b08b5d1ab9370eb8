/*
 * Shows an about screen with two menu rows and sends taps on either row through one shared
 * listener. initView supplies the layout, and initData sets the title and calls initMenuItems,
 * which hands bindItems three parallel lists of row ids, titles and icons. bindItems looks the
 * rows up with findViewById, so the layout must already be in place when initData runs. The
 * business row opens a dialog built from a custom layout, where tapping the text calls openQq and
 * tapping the icon closes the dialog. The terms row opens a web page.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.vondear.rxtool.b.a_2;
import com.veldezo.neighbour.merchant_my.R;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.utils.WebPageUtils;

/**
 * 关于本软件 界面
 */
@Route(path = "/merchant_my/AboutActivity")
public class AboutActivity extends MyBaseActivity {
    /**
     * Shared by every row bound in bindItems. It branches on the clicked view's id, so a row whose
     * id matches neither branch does nothing.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.businessCooperation) {
                showBusinessCooperationDialog();
            }else if (id==R.id.serviceTerms){
                WebPageUtils.openWebPage(AboutActivity.this,"https://www.app.example/userProtocol.html","服务条款");
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The lists are parallel. Index i of titles and icons belongs to the row ids.get(i), so index
     * 1 pairs serviceTerms with its title and service_terms_icon. A new row must be appended to
     * all three lists in the same order.
     */
    private void initMenuItems(){
        List<String> titles=new ArrayList<>();
        titles.add("商务合作");
        titles.add("服务条款");
        List<Integer> icons=new ArrayList<>();
        icons.add(R.drawable.business_cooperation_icon);
        icons.add(R.drawable.service_terms_icon);

        List<Integer> ids=new ArrayList<>();
        ids.add(R.id.businessCooperation);
        ids.add(R.id.serviceTerms);
        // tv_shared and icon_title are looked up inside each row, so every row layout needs both
        // child ids.
        bindItems(ids,titles,icons,R.id.tv_shared,R.id.icon_title);
    }

    /**
     * Loops over ids only, so texts and icons must be at least as long or get(i) throws. A row id
     * that is absent from the current layout makes findViewById return null, and the next call
     * then throws NullPointerException.
     */
    private void bindItems(List<Integer> ids, List<String> texts, List<Integer> icons,int textViewId,int iconViewId){
           for (int i=0;i<ids.size();++i){
               int id=ids.get(i);
               View view= findViewById(id);
               view.setOnClickListener(clickListener);
               TextView title= view.findViewById(textViewId);
               title.setText(texts.get(i));
               view.setOnClickListener(clickListener);
               ImageView imageView= view.findViewById(iconViewId);
               imageView.setImageResource(icons.get(i));
           }
    }

    //显示商务合作对话框
    public void showBusinessCooperationDialog(){

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is created before it has content. Its window background is made transparent
        // at once, and the inflated view is attached later with setView.
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        // Inflated with a null parent, so the layout has no container until dialog.setView
        // supplies one.
        View dialogView = getLayoutInflater().inflate(R.layout.business_cooperation_dialog_layout, null);
        TextView qq= dialogView.findViewById(R.id.textView47);
        qq.setText(String.format("欢迎加入合作:%s","123456789"));
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean that openQq returns is ignored here.
                openQq("123456789");
            }
        });
        //点击商务合作 上面的图标 对话框关闭
        ImageView  imageView = dialogView.findViewById(R.id.businessCloseIcon);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the enclosing dialog, which is why dialog is declared
                // final.
                dialog.dismiss();
            }
        });
        dialog.setView(dialogView);
        dialog.show();
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.public_about_us_title_text));
        initMenuItems();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.content_about;
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    /**
     * Appends the given number to a fixed custom-scheme URI and starts an intent that carries only
     * that data. It returns true if startActivity returns normally. If it throws, for example with
     * ActivityNotFoundException when no installed app handles the scheme, it calls a_2.e with a
     * message and returns false.
     */
    public boolean openQq(String qq){

        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;//uin是发送过去的qq号码
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            startActivity(intent);

            return true;
        } catch (Exception e) {
            a_2.e("未安装手Q或安装的版本不支持");
            return false;
        }
    }

}
