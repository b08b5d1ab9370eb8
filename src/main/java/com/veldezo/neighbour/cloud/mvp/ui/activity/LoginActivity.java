/*
 * Login screen offering phone-and-password or WeChat sign-in, both handed to MerchantPresenter
 * while a loading dialog is shown. initData restores stored credentials and may start an automatic
 * login when the launching intent carries the extra "123" set to 123. It also attaches watchers
 * that recolour the login button from two validity flags. WeChat authorization goes through
 * ShareSDK, whose callbacks either pass the profile to the presenter or post a message to a
 * Handler that closes the dialog. The register and forgot-password entries only navigate to other
 * routes.
 */
package com.veldezo.neighbour.cloud.mvp.ui.activity;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.mob.MobSDK;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtool.n;
import com.vondear.rxtool.p;
import com.vondear.rxtool.q_2;
import com.vondear.rxtool.u;
import com.vondear.rxui.view.dialog.e;
import com.veldezo.neighbour.cloud.R;
import com.veldezo.neighbour.cloud.di.component.DaggerLoginComponent;
import com.veldezo.neighbour.cloud.mvp.contract.MerchantContract;
import com.veldezo.neighbour.cloud.mvp.presenter.MerchantPresenter;

import java.util.HashMap;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.constants.CommonConstants;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;
import me.jessyan.armscomponent.commonservice.merchant.service.MerchantInfoService;

@Route(path = "/cloud/LoginActivity")
public class LoginActivity extends MyBaseActivity<MerchantPresenter> implements PlatformActionListener, MerchantContract.MerchantContractView {

    /**
     * Set by the watchers and by the stored-credential prefill; when both are true the login
     * button gets its active background. They never block clicks.
     */
    private boolean phoneValid = false;
    private boolean pwdValid = false;
    /**
     * Filled by ARouter injection in initData, not by Dagger.
     */
    MerchantInfoService merchantInfoService;
    IWXAPI wxApi;
    /**
     * Read from preferences in initData; a non-empty value is one condition for automatic WeChat
     * login.
     */
    String wechatUnionId;
    @BindView(R.id.loginPhoneEt)
    EditText phoneEt;
    @BindView(R.id.loginPwdEt)
    EditText pwdEt;
    @BindView(R.id.loginButton)
    Button loginButton;

    /**
     * Created in initData and shown before every login request; dismissLoading and onDestroy close
     * it.
     */
    e loadingDialog;
    /**
     * Created in initData on the thread that runs it, so messages posted from the ShareSDK
     * callbacks are handled on that thread's looper.
     */
    Handler handler;

    private void initMerchantService() {
        if (merchantInfoService == null) {
        }
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Asks AppManager to kill every tracked activity except those of this class.
        AppManager.getAppManager().killAll(this.getClass());
        wechatUnionId = u.a(getApplication()).a("WE_CHAT_UNIONID", "");
        String phone = u.a(getApplication()).a("account", "");
        String password = u.a(getApplication()).a("password", "");
        u.a(getApplication()).a_6("count", 1);

        if (phone != null) {
            phoneEt.setText(phone);
        }

        // Automatic login runs only when the extra "123" equals 123; a missing extra gives 0 and
        // turns it off.
        final int autoLoginFlag = getIntent().getIntExtra("123", 0);
        // type_login: 1 账号密码登录, 2 微信登录
        final int loginType = u.a(getApplication()).a("type_login", 0);

        // Initialize SDK with context
        MobSDK.init(this);
        // Runs the generated Autowired injector, which sets merchantInfoService.
        ARouter.getInstance().inject(this);

        //region 初始化Dialog相关
        loadingDialog = new e(this);

        //endregion

        //region 初始化微信相关
        wxApi = WXAPIFactory.createWXAPI(this, CommonConstants.userToken, false);
        //endregion


        initMerchantService();
        //region 使用账密重新登录
        if (phone != null && password != null && phone.trim().length() != 0) {
            // A non-blank stored phone is taken to mean saved credentials exist. The flags and
            // background are set by hand because the watchers are not attached yet, so these
            // setText calls do not update them.
            pwdEt.setText(password);
            phoneValid = true;
            pwdValid = true;
            loginButton.setBackgroundResource(R.drawable.public_8841_652c_20dp);

            // Account auto-login needs both the 123 extra and stored login type 1; otherwise the
            // fields are only prefilled.
            if (autoLoginFlag == 123 && loginType == 1) {
                loadingDialog.a("正在登录...");
                loadingDialog.show();
                mPresenter.loginByAccount(phone, password);
            }
        }
        //endregion

        //region 使用微信重新登录
        n.a(TAG, wechatUnionId != null && wechatUnionId.length() > 0 && autoLoginFlag == 123 && loginType == 2);
        n.a(TAG, autoLoginFlag);
        n.a(TAG, loginType);

        // This does not depend on the account branch, but the two never both run because loginType
        // cannot be 1 and 2 at once.
        if (wechatUnionId != null && wechatUnionId.length() > 0 && autoLoginFlag == 123 && loginType == 2) {
            loadingDialog.a("正在使用微信登录...");
            loadingDialog.show();
            mPresenter.loginByUnionId(wechatUnionId);
        }
        //endregion


        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rules as the reset screen: the phone must be exactly 11 characters and the
                // password at least 6.
                if (s.length() == 11)
                    phoneValid = true;
                else
                    phoneValid = false;


                if (phoneValid && pwdValid) {
                    loginButton.setBackgroundResource(R.drawable.public_8841_652c_20dp);
                } else
                    loginButton.setBackgroundResource(R.drawable.public_b396_bg_20dp);
            }
        });

        pwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 6)
                    pwdValid = true;
                else
                    pwdValid = false;

                if (phoneValid && pwdValid) {
                    loginButton.setBackgroundResource(R.drawable.public_8841_652c_20dp);
                } else
                    loginButton.setBackgroundResource(R.drawable.public_b396_bg_20dp);
            }
        });

        // Only messages with code CommonConstants.selectedIndex close the dialog; any other code
        // is ignored.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {

                if (msg.what == CommonConstants.selectedIndex)
                    dismissLoading();
            }
        };
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setLoading(Boolean b) {


    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void dismissLoading() {
        // The null and showing checks allow a call before initData has created the dialog, or
        // after it is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @OnClick({R.id.registerTv
            , R.id.forgetPwdTv
            , R.id.weChatLogin
            , R.id.loginButton
    })
    public void onClick(final View v) {

        switch (v.getId()) {
            case R.id.registerTv:
                RouterUtils.navigation(this, "/cloud/RegisterActivity");
                break;
            case R.id.forgetPwdTv:
                RouterUtils.navigation(this, "/cloud/ForgetPwdActivity");
                break;
            case R.id.weChatLogin:

                // WeChat login requires the app to be installed; otherwise only a message is shown
                // and no dialog opens.
                if (wxApi.isWXAppInstalled()) {
                    n.c("点击");
                    //授权回调
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    ShareSDK.setActivity(this);
                    // Drops any cached authorization, so each tap goes through WeChat
                    // authorization again instead of reusing an earlier account.
                    wechat.removeAccount(false);
                    wechat.SSOSetting(false);  //设置false表示使用SSO授权方式
                    wechat.setPlatformActionListener(this);
                    // Requests the current user's profile; the result arrives later in onComplete,
                    // onError or onCancel.
                    wechat.showUser(null);
                    // 获取用户资料


                    loadingDialog.a("正在使用微信登录...");
                    loadingDialog.show();
                } else {
                    com.vondear.rxtool.b.a_2.e("未安装微信！或者打开微信后再试！");
                }

                break;
            case R.id.loginButton:

                String phone = phoneEt.getText().toString();
                String pwd = pwdEt.getText().toString();

                // The phone is checked with q_2.a here, not with the 11-character rule used for
                // the button colour.
                if (!q_2.a(phone)) {
                    com.vondear.rxtool.b.a_2.e("请输入正确手机号！");
                    return;
                }

                // The blank check uses the trimmed text, but the untrimmed pwd is sent: " abc"
                // passes and is submitted with its leading space, while "   " is rejected.
                if (pwd.trim().length() == 0 || pwd.trim() == null) {
                    com.vondear.rxtool.b.a_2.e("请输入密码！");
                    return;
                } else {
                    loadingDialog.a("正在登录...");
                    loadingDialog.show();
                    mPresenter.loginByAccount(phone, pwd);
                }

                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        com.vondear.rxui.activity.a_2.a(this);
        //region 请求权限
        p.a(this)
                .a(permission.READ_EXTERNAL_STORAGE)
                .a(permission.ACCESS_FINE_LOCATION)
                .a(permission.ACCESS_COARSE_LOCATION)
                .a(permission.READ_EXTERNAL_STORAGE)
                .a(permission.CAMERA)
                .a(permission.CALL_PHONE)
                .a(permission.READ_PHONE_STATE)
                .a();
        //endregion

        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog so that it does not outlive the window it belongs to.
        loadingDialog.dismiss();

    }

    /**
     * Reads unionid, nickname, icon and openid from the profile map and casts each to String; a
     * missing key passes null to loginByWeChat. The loading dialog is not closed here, so it stays
     * open while the presenter works.
     */
    @Override
    public void onComplete(Platform platform, int i, final HashMap<String, Object> hashMap) {
        n.b(hashMap.keySet().toString());
        mPresenter.loginByWeChat(
                (String) hashMap.get("unionid")
                , (String) hashMap.get("nickname")
                , (String) hashMap.get("icon")
                , (String) hashMap.get("openid"));
    }

    /**
     * Errors and cancellation only close the loading dialog, through handler, so the dismissal
     * runs on its looper thread rather than on the callback's thread.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

        handler.sendEmptyMessage(CommonConstants.selectedIndex);
    }

    @Override
    public void onCancel(Platform platform, int i) {

        handler.sendEmptyMessage(CommonConstants.selectedIndex);
    }


}
