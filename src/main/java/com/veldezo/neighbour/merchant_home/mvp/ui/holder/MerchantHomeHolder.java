/*
 * Binds one task item in a list row: the item's title, a logo loaded through the shared image
 * loader, a horizontal inner list, and either a yes/no button pair or a selection checkbox. The
 * constructor looks up the views, gives the inner list a horizontal layout manager and fetches the
 * image loader from the application component. setData runs on every bind and replaces the
 * listeners, the inner adapter and the checked state. onRelease clears the logo image when the
 * holder is released. Button taps go to the holder's view click listener with the bound position,
 * so the outer adapter decides what yes and no do.
 */
package com.veldezo.neighbour.merchant_home.mvp.ui.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.merchant_home.R;
import com.veldezo.neighbour.merchant_home.mvp.ui.adapter.MerchantHomeHorizontalAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.TaskBean;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfig;

public class MerchantHomeHolder  extends BaseHolder<TaskBean.DataBean.CloudTaskDTOSBean> {

    MerchantHomeHorizontalAdapter adapter;
    TextView userNameView;

    TextView noButton;
    TextView yesButton;
    /**
     * Public so code outside the holder can reach the selection box; showCheckBox and showButtons
     * control whether it is visible.
     */
    public CheckBox checkBox;
    ImageView logoView;
    RecyclerView recyclerView;
    //用来获取全局配置信息
    private com.jess.arms.di.component.AppComponent appComponent;
    //用来加载图片
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private void setUserName(String name) throws Exception {
        userNameView.setText(name);
    }
    public MerchantHomeHolder(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.recyclerView);
        userNameView = itemView.findViewById(R.id.tv_user);
        yesButton = itemView.findViewById(R.id.tv_yes);
        noButton = itemView.findViewById(R.id.tv_no);
        checkBox = itemView.findViewById(R.id.cb_select);
        logoView = itemView.findViewById(R.id.iv_app_logo);

        // The layout manager is set once here, but setData installs a new adapter on every bind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);


        // The component is found through the item view's context, and setData and onRelease both
        // use the image loader taken from it.
        appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void onRelease() {
        // Releases what setData loaded into logoView, using the application context rather than
        // the item view's context.
        imageLoader.clear(appComponent.application(),
                ImageConfig.builder().imageViews(new ImageView[]{logoView}).build());
    }

    @Override
    public void setData(TaskBean.DataBean.CloudTaskDTOSBean item, int position) {
        n.b("holder 设置数据"+item);
        // The listeners are replaced on every bind so they carry the current position. Both
        // buttons report to the same listener, and the clicked view tells them apart.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MerchantHomeHolder.this.mOnViewClickListener.onViewClick(view,position);
                n.b("MerchantHomeHolder   点"); }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MerchantHomeHolder.this.mOnViewClickListener.onViewClick(view,position);
                n.b("MerchantHomeHolder   点");
            }
        });


            // isIscheck picks the row mode: true shows only the checkbox, and false shows only the
            // yes and no buttons.
            if (item != null) {
                if (item.isIscheck()) {
                    n.b("holder isIscheck显示");
                    showCheckBox();
                } else {
                    n.b("holder isIscheck隐藏");
                    showButtons();
                }
            }

        // The inner list always holds the ten strings "0" to "9", whatever the item.
        List<String> list=new ArrayList<>();
        for (int i = 0; i <10 ; i++) {
            list.add(""+i);
        }



        // The box is set in both branches; otherwise a recycled holder would keep the tick of the
        // item it showed before.
        if (item.isCheckBox()){
            n.b("holder setCheckedtrue");
            checkBox.setChecked(true);

        }else {
            checkBox.setChecked(false);
            n.b("holder setCheckedfalse");}


        // A new adapter is built on each bind, so the item click listener below has to be attached
        // again each time.
        adapter =new MerchantHomeHorizontalAdapter(list);
        recyclerView.setAdapter(adapter);

        // With no scheduler this runs synchronously, so the name is set before bind returns.
        // RxJava 2 rejects a null title with a NullPointerException, so it is passed as "".
        Observable.just(item.getTitle() == null ? "" : item.getTitle()).subscribe(this::setUserName);


        // Loads the item's logo URL into logoView, the same view that onRelease clears.
        imageLoader.loadImage(itemView.getContext(),
                ImageConfig
                        .builder()
                        .url(item.getLogo())
                        .imageView(logoView)
                        .build());
        // Tapping any inner item opens a dialog built from merchant_dialog_image. The dialog's
        // content does not depend on which item was tapped.
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                n.b("点击item"+position);
                final com.vondear.rxui.view.dialog.RxDialog builder = new com.vondear.rxui.view.dialog.RxDialog(view.getContext());
                View v = LayoutInflater.from(view.getContext()).inflate(R.layout.merchant_dialog_image,
                        null);
                ImageView imageview = v.findViewById(R.id.iv_details);//获取自定义布局中的图片视图
                 builder.setContentView(v);//自定义布局应该在这里添
                builder.a(48, 84, 48, 84);
                builder.show();



                // Tapping the image in the dialog closes the dialog.
                builder.getWindow().findViewById(R.id.iv_details).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        builder.dismiss();

                    }
                });
            }});

    }

    /**
     * GONE rather than INVISIBLE, so the hidden buttons take no space in the row.
     */
    public void showCheckBox() {
        checkBox.setVisibility(View.VISIBLE);
        yesButton.setVisibility(View.GONE);
        noButton.setVisibility(View.GONE);
    }

    /**
     * The reverse of showCheckBox: the checkbox is removed from the layout and both buttons are
     * shown.
     */
    public void showButtons() {
        checkBox.setVisibility(View.GONE);
        yesButton.setVisibility(View.VISIBLE);
        noButton.setVisibility(View.VISIBLE);
    }
}
