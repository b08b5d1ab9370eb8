/*
 * Runs one screen in two modes, chosen by whether the launching intent carries a serializable
 * ALI_PAY_OBJ extra. Without the extra it is a binding form; with it, an edit form prefilled from
 * that object. initView reads the extra into cloudAccount and picks the layout. initData uses the
 * same field to set the title and find the views, so only the active mode's view fields are
 * non-null. Saving in binding mode sends a parameter map to the presenter. Updating in edit mode
 * asks for confirmation in a CenterDialog, then routes to another screen and finishes this one.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.vondear.rxtool.b.a_2;
import com.vondear.rxtool.f;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.component.DaggerUpdateMyAliPayComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.AliPayBinDingContract;
import com.veldezo.neighbour.merchant_my.mvp.model.config.RefreshCodes;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.SystemSetting;
import com.veldezo.neighbour.merchant_my.mvp.presenter.AliPayBinDingPresenter;

import java.util.HashMap;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.dialog.CenterDialog;

/**
 * 支付宝绑定界面
 */
@Route(path = "/merchant_my/AliPayBinDingActivity")
public class AliPayBinDingActivity extends MyBaseActivity<AliPayBinDingPresenter> implements AliPayBinDingContract.View2 {

    /**
     * Binding-mode views, assigned only when cloudAccount is null.
     */
    EditText realNameEdit;
    EditText realNumEdit;
    Button saveButton;

    /**
     * Edit-mode views, assigned only when cloudAccount is non-null.
     */
    EditText accountEdit;
    EditText nameEdit;
    Button updateButton;

    /**
     * Assigned only in initView from the intent extra. Null selects binding mode.
     */
    SystemSetting.DataBean.CloudAccountDOBean cloudAccount;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        //如果有对象
       cloudAccount= (SystemSetting.DataBean.CloudAccountDOBean) getIntent()
                                  .getSerializableExtra("ALI_PAY_OBJ");
        if (cloudAccount==null){
        return R.layout.activity_ali_pay_bin_ding;
        }else {
            return R.layout.activity_ali_pay_update;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Uses the same null test as initView, so the title always matches the chosen layout.
        setTitle(getResources().getString(cloudAccount==null?R.string.public_merchant_my_alipay_binding_title:
               R.string.public_merchant_my_alipay_my_alipay));

        if (cloudAccount!=null){
            //更新
            accountEdit= findViewById(R.id.myAliUpdateNum);
            nameEdit= findViewById(R.id.myAliUpdateName);
            updateButton= findViewById(R.id.updateMyAliPayButton);
            updateButton.setOnClickListener(clickListener);
            // Prefills the inputs from the stored getters that handleClick later compares against
            // to detect an unchanged form.
            accountEdit.setText(cloudAccount.getNApplyAccount());
            nameEdit.setText(cloudAccount.getNApplyName());
            updateButton.setBackgroundResource(R.drawable.public_8841_652c_20dp);
        }else {
            //绑定
            realNameEdit= findViewById(R.id.aliPayRealNameEdit);
            realNumEdit= findViewById(R.id.aliPayRealNumEdit);
            saveButton= findViewById(R.id.myAliSaveButton);
            saveButton.setBackgroundResource(R.drawable.public_8841_652c_20dp);
            saveButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the generated component with this activity as the view and injects into it.
        DaggerUpdateMyAliPayComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * One listener serves both modes. handleClick treats any id other than myAliSaveButton as the
     * edit-mode button.
     */
    public View.OnClickListener clickListener=v -> handleClick(v);

    private void handleClick(View v){
        if (v.getId()==R.id.myAliSaveButton){
            String realName=realNameEdit.getText().toString();
            String realNum=realNumEdit.getText().toString();
            // The checks run in order. The first one for which f.a_7 returns true calls a_2.e and
            // returns, so a click produces at most one message.
            if (f.a_7(realName)){
                a_2.e("姓名不允许为空！！");
                return;

            }else if (f.a_7(realNum)){
                a_2.e("支付宝账号不允许为空！！");
                return;
            }
            HashMap<String,String> map=new HashMap<>();
            // Needs a cached user, since getCachedUser() is dereferenced directly. Every map value
            // is a String, so numeric fields pass through String.valueOf.
            map.put("nUserId",String.valueOf(App.getCachedUser().getNId()));
            map.put("nApplyAccount",realNum);
            map.put("nApplyName",realName);
            map.put("nUsername",App.getCachedUser().getNUsername());
            map.put("type",String.valueOf(1));
            mPresenter.bindAliPay(map);
        }else {
            String num=accountEdit.getText().toString();
            String name=nameEdit.getText().toString();
            if (f.a_7(num)){
                a_2.e("支付宝账号不允许为空！！");
                return;
            }
            if (f.a_7(name)){
                a_2.e("支付宝姓名不能为空！！");
                return;
            }
            // Rejects an unchanged form. If both the entered account and the entered name equal
            // the stored values, a message is issued and no dialog opens. Changing either one
            // proceeds. equals is exact, so an added space counts as a change.
            if (num.equals(cloudAccount.getNApplyAccount())&&name.equals(cloudAccount.getNApplyName())){
                a_2.e("需要修改之后才可以进行下一步！！");
                return;
            }else {
                // Fills the notice string's placeholder with the cached user's getNNum value.
                showUpdateNotice(getString(R.string.public_tv_update_ali_pay_notice_content,
                        String.valueOf(App.getCachedUser().getNNum())),num,name);
            }
        }
    }

    @Override
    public void showMessage(String msg) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, and resultCode and data are ignored. Any result for
        // this code therefore passes RESULT_OK on to this activity's caller.
        if (requestCode==RefreshCodes.REQUEST_REFRESH_ALI_PAY){
            setResult(Activity.RESULT_OK);
        }

    }

    public void showUpdateNotice(String noticeContent,String accountNum,String accountName){
        // handleNoticeClick acts only on positiveButton. Any other view passed to it is ignored,
        // and the dialog is not dismissed there.
        CenterDialog centerDialog=new CenterDialog(this,R.layout.notice_dialog_layout,
                new int[]{R.id.positiveButton, R.id.negativeButton, R.id.inputInvitationNumber}, noticeContent);
        // The lambda captures the entered account and name, so the confirmed values travel with
        // the confirmation.
        centerDialog.setListener((dialog, view) -> handleNoticeClick(accountNum,accountName,dialog,view));
        centerDialog.show();
    }

    private void handleNoticeClick(String num,String name,CenterDialog dialog, View view){
        // On confirm, sends the new account, the new name and the stored apply id as strings to
        // the update screen, using REQUEST_UPDATE_ALI_PAY as the request code.
        if (view.getId()==R.id.positiveButton){
            //前去再次确认
            ARouter.getInstance()
                    .build("/merchant_my/UpdateMyAliPayActivity")
                    .withString("num",num)
                    .withString("name",name)
                    .withString("id",String.valueOf(cloudAccount.getNApplyId()))
                    .navigation(this,RefreshCodes.REQUEST_UPDATE_ALI_PAY);
           // Finishes right after starting the next screen, which removes this form from the back
           // stack.
           killMyself();
        }
    }

    //杀死自己
    @Override
    public void killMyself(){
        finish();
    }
}
