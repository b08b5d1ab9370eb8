/*
 * Registration screen in the arms MVP setup. Dagger injects the presenter, and initView supplies
 * the layout. initData reads the optional WeChat extra, builds the 60-second resend timer and asks
 * the presenter to schedule the IP fetch. getCode sends the code request and starts the timer.
 * register checks the inputs and then either registers plainly or sends a WeChat binding form. The
 * loading callbacks are empty, and killMyself closes the screen.
 */
package com.veldezo.neighbour.cloud.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.vondear.rxtool.f;
import com.vondear.rxtool.q_2;
import com.vondear.rxtool.u;
import com.veldezo.neighbour.cloud.R;
import com.veldezo.neighbour.cloud.di.component.DaggerRegisterComponent;
import com.veldezo.neighbour.cloud.mvp.contract.MerchantContract;
import com.veldezo.neighbour.cloud.mvp.model.entity.WeChatObj;
import com.veldezo.neighbour.cloud.mvp.presenter.MerchantPresenter;

import java.util.HashMap;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;

/**
 * Registers a phone number with an SMS code; opened with WE_CHAT_OBJ it binds that WeChat account
 * to the number instead.
 */
@Route(path = "/cloud/RegisterActivity")
public class RegisterActivity extends MyBaseActivity<MerchantPresenter> implements MerchantContract.MerchantContractView {

    /** SMS code type of a registration. */
    static final int SMS_TYPE_REGISTER = 0;

    /**
     * This is null when the screen was opened without the WE_CHAT_OBJ extra, and its presence
     * decides which request register sends.
     */
    private WeChatObj weChatObj;
    private CountDownTimer codeTimer;

    @BindView(R.id.registerPhoneEt)
    EditText phoneEt;
    @BindView(R.id.registerCodeEt)
    EditText codeEt;
    @BindView(R.id.registerPwdEt)
    EditText pwdEt;
    @BindView(R.id.getRegisterCode)
    TextView codeTv;
    @BindView(R.id.registerButton)
    Button registerButton;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRegisterComponent
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        weChatObj = (WeChatObj) getIntent().getSerializableExtra("WE_CHAT_OBJ");
        // Counts 60 seconds in 1-second ticks. Each tick shows the whole seconds left, truncated,
        // so 42,600 ms shows 42. Each tick also keeps the code text unclickable until onFinish
        // restores it.
        codeTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeTv.setClickable(false);
                codeTv.setText("重新发送(" + (millisUntilFinished / 1000) + ") ");
            }

            @Override
            public void onFinish() {
                codeTv.setText("重新获取验证码");
                codeTv.setClickable(true);
            }
        };
        mPresenter.scheduleIpFetch();
    }

    @OnClick({R.id.getRegisterCode})
    void getCode() {
        String phone = phoneEt.getText().toString();
        // When q_2.a returns false for the phone, the message goes to a_2.e, and neither the
        // request nor the timer starts.
        if (!q_2.a(phone)) {
            com.vondear.rxtool.b.a_2.e("请输入正确手机号");
            return;
        }
        // Reads the value stored under the key TAOBAO_NET_IP through u.a(getApplication()), with a
        // default when nothing is stored, and sends it with the phone and the registration type.
        mPresenter.sendVerifyCode(phone, u.a(getApplication()).a("TAOBAO_NET_IP", ""), SMS_TYPE_REGISTER);
        codeTimer.start();
    }

    @OnClick({R.id.registerButton})
    void register() {
        String phone = phoneEt.getText().toString();
        String code = codeEt.getText().toString();
        String password = pwdEt.getText().toString();
        // The checks run in order and stop at the first failure: any field for which f.a_7 is
        // true, then q_2.a on the phone, then a password shorter than 6 characters.
        if (f.a_7(phone) || f.a_7(code) || f.a_7(password)) {
            com.vondear.rxtool.b.a_2.e("以上内容都是必填，不可以为空哦！");
            return;
        }
        if (!q_2.a(phone)) {
            com.vondear.rxtool.b.a_2.e("请输入正确手机号");
            return;
        }
        if (password.length() < 6) {
            com.vondear.rxtool.b.a_2.e("密码至少为6位！");
            return;
        }
        if (weChatObj == null) {
            mPresenter.registerUser(phone, code, password);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("nUsername", phone);
        map.put("code", code);
        // The password is joined with the phone's last six characters before going through u.a.
        // For example, password "secret1" and phone "12345678901" give "secret1678901".
        map.put("nPassword", u.a(password + phone.substring(phone.length() - 6)));
        map.put("nApplyAccount", weChatObj.getUnionid());
        map.put("nName", weChatObj.getnName());
        map.put("nLogo", weChatObj.getLogo());
        map.put("nEncode", com.vondear.rxtool.g.a(this));
        // The binding form carries the WeChat unionid, name and logo, plus the value g.a returns
        // for this activity.
        mPresenter.loginWithParams(map);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setLoading(Boolean show) {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pending ticks so they no longer update codeTv after the screen is destroyed.
        codeTimer.cancel();
    }
}
