/*
 * Runs a password-reset screen with four watched text fields, a code-request label that counts
 * down for 60 seconds, and a submit button that passes phone, new password and code to
 * MerchantPresenter. Each watcher sets its own validity flag and then recolours the submit button
 * from all four flags, so the flags are shared state that only drives appearance. Clicks always
 * reach forget(), which checks the raw text again on its own. initData must run before getCode or
 * onDestroy, because it creates the countdown timer that both use, and it also schedules the first
 * IP fetch.
 */
package com.veldezo.neighbour.cloud.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.vondear.rxtool.f;
import com.vondear.rxtool.n;
import com.vondear.rxtool.q_2;
import com.vondear.rxtool.u;
import com.veldezo.neighbour.cloud.R;
import com.veldezo.neighbour.cloud.di.component.DaggerForgetPwdComponent;
import com.veldezo.neighbour.cloud.mvp.contract.MerchantContract;
import com.veldezo.neighbour.cloud.mvp.presenter.MerchantPresenter;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;

@Route(path = "/cloud/ForgetPwdActivity")
public class ForgetPwdActivity extends MyBaseActivity<MerchantPresenter> implements MerchantContract.MerchantContractView {

    /**
     * Read again from stored preferences on every code request and passed with the phone to
     * sendVerifyCode.
     */
    private String netIp;
    /**
     * Created in initData, started by getCode and cancelled in onDestroy; the same instance is
     * reused for every resend.
     */
    private CodeCountDownTimer codeTimer;
    /**
     * One validity flag per field, each written only by the matching watcher; all four must be
     * true for the submit button to get the active background. They start false, so the button
     * stays inactive until every field has been edited.
     */
    boolean codeValid = false;
    boolean phoneValid = false;
    boolean pwdValid = false;
    boolean pwdSureValid = false;

    @BindView(R.id.forgetButton)
    Button forgetButton;
    @BindView(R.id.forgetCodeEt)
    EditText codeEt;
    @BindView(R.id.forgetPhoneEt)
    EditText phoneEt;
    @BindView(R.id.forgetPwdEt)
    EditText pwdEt;
    @BindView(R.id.forgetPwdSureEt)
    EditText pwdSureEt;
    @BindView(R.id.getForgetCode)
    TextView codeTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // The watchers below use the bound fields at once, so they are attached only after
        // super.onCreate.
        super.onCreate(savedInstanceState);

        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The phone counts as valid only at exactly 11 characters: 10 or 12 both clear the
                // flag. The content itself is checked later by forget and getCode.
                if (s.length() == 11)
                    phoneValid = true;
                else
                    phoneValid = false;


                // Recomputed from all four flags on every edit of any field, since a change in one
                // field can complete or break the set.
                if (phoneValid && codeValid && pwdValid && pwdSureValid) {
                    forgetButton.setBackgroundResource(R.drawable.public_8841_652c_20dp);
                } else
                    forgetButton.setBackgroundResource(R.drawable.public_b396_bg_20dp);
            }
        });

        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code counts as valid from 4 characters up, with no upper bound.
                if (s.length() >= 4)
                    codeValid = true;
                else
                    codeValid = false;


                if (phoneValid && codeValid && pwdValid && pwdSureValid) {
                    forgetButton.setBackgroundResource(R.drawable.public_8841_652c_20dp);
                } else
                    forgetButton.setBackgroundResource(R.drawable.public_b396_bg_20dp);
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
                // The password flag needs at least 6 characters, the same length that forget
                // requires before it submits.
                if (s.length() >= 6)
                    pwdValid = true;
                else
                    pwdValid = false;


                if (phoneValid && codeValid && pwdValid && pwdSureValid) {
                    forgetButton.setBackgroundResource(R.drawable.public_8841_652c_20dp);
                } else
                    forgetButton.setBackgroundResource(R.drawable.public_b396_bg_20dp);
            }
        });

        pwdSureEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked here; whether it equals the first password is decided
                // in forget.
                if (s.length() >= 6)
                    pwdSureValid = true;
                else
                    pwdSureValid = false;


                if (phoneValid && codeValid && pwdValid && pwdSureValid) {
                    forgetButton.setBackgroundResource(R.drawable.public_8841_652c_20dp);
                } else
                    forgetButton.setBackgroundResource(R.drawable.public_b396_bg_20dp);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks that would otherwise keep writing to codeTv after the
        // activity is gone.
        codeTimer.cancel();
        codeTimer = null;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 60 * 1000 gives 60000 ms in total with one tick every 1000 ms, so the label counts down
        // to 0 before onFinish restores it.
        codeTimer = new CodeCountDownTimer(60 * 1000, 1000);
        // The IP fetch is scheduled once here at start and again on each code request in getCode.
        mPresenter.scheduleIpFetch();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerForgetPwdComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);


    }

    @Override
    public void setLoading(Boolean b) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Checks the raw field text in a fixed order and stops at the first failure with a message:
     * all four fields through f.a_7, the phone through q_2.a, both passwords at least 6 characters
     * long, then the two passwords equal. resetPassword is called only when every check passes.
     * For example, "abc123" and "abc124" both pass the length check with 6 characters each, but
     * fail the equality check.
     */
    @OnClick({R.id.forgetButton})
    void forget() {
        String code = codeEt.getText().toString();
        String phone = phoneEt.getText().toString();
        String password = pwdEt.getText().toString();
        String passwordSure = pwdSureEt.getText().toString();

        if (f.a_7(phone) || f.a_7(code) || f.a_7(password) || f.a_7(passwordSure)) {
            com.vondear.rxtool.b.a_2.e("以上内容都是必填，不可以为空哦！");

            return;
        }

        if (!q_2.a(phone)) {
            com.vondear.rxtool.b.a_2.e("请输入正确手机号");

            return;
        }

        // Both lengths are checked before equality, so a 5-character confirmation is reported as
        // too short rather than as a mismatch.
        if (password.length() < 6 || passwordSure.length() < 6) {
            com.vondear.rxtool.b.a_2.e("密码至少为6位！");

            return;
        }

        if (!password.equals(passwordSure)) {
            com.vondear.rxtool.b.a_2.e("两次密码输入不一致！");

            return;
        }
        mPresenter.resetPassword(phone, password, code);
    }

    /**
     * 获取验证码
     */
    @OnClick({R.id.getForgetCode})
    void getCode() {
        // Another IP fetch is scheduled first, and the stored value is read straight away, so
        // netIp holds whatever the preferences contain at this moment.
        mPresenter.scheduleIpFetch();
        netIp = u.a(getApplication()).a("TAOBAO_NET_IP", "");

        n.c(netIp);
        // An invalid phone stops here, after the IP work above but before any code is sent or the
        // countdown starts.
        String phone = phoneEt.getText().toString();
        if (!q_2.a(phone)) {
            com.vondear.rxtool.b.a_2.e("请输入正确手机号");
            return;
        }
        mPresenter.sendVerifyCode(phone, netIp, 1);

        // The first tick makes codeTv unclickable, so no second request can be made until onFinish
        // turns clicks back on.
        codeTimer.start();
    }

    /**
     * Countdown that turns codeTv into a resend label and then back again; it is an inner class so
     * that it can reach codeTv.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks can still arrive after unbind has set codeTv to null, so the null check guards
            // every update.
            if (codeTv != null) {
                codeTv.setClickable(false);
                // Integer division truncates: 59999 ms remaining shows 59, and 999 ms shows 0.
                codeTv.setText("重新发送(" + (millisUntilFinished / 1000) + ") ");
            }
        }

        @Override
        public void onFinish() {
            if (codeTv != null) {
                codeTv.setText("重新获取验证码");
                codeTv.setClickable(true);
            }
        }
    }


}
