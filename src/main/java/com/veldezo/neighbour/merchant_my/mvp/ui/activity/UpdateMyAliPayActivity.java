/*
 * Changes the bound Alipay account. initData reads the account number, name and id from the intent
 * extras "num", "name" and "id", and prefills the number field. Tapping the get-code text asks the
 * presenter for a code; a non-null result in showMessage starts a 60-second countdown on that text
 * and calls sendVerifyCode with the cached username. Submitting posts a map of the account fields,
 * the user and the entered code, unless com.vondear.rxtool.f.a_7 flags the code, which shows an
 * error instead. A text watcher switches the submit button background by code length.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.R2;
import com.veldezo.neighbour.merchant_my.component.DaggerUpdateMyAliPayComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.AliPayBinDingContract;
import com.veldezo.neighbour.merchant_my.mvp.model.config.RefreshCodes;
import com.veldezo.neighbour.merchant_my.mvp.presenter.AliPayBinDingPresenter;

import java.util.HashMap;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.base.MyBaseActivity;

@Route(path = "/merchant_my/UpdateMyAliPayActivity")
public class UpdateMyAliPayActivity extends MyBaseActivity<AliPayBinDingPresenter> implements AliPayBinDingContract.View2 {
    @BindView(R2.id.myAliUpdateCode)
    EditText myAliUpdateCode;

    @BindView(R2.id.updateAliPayGetCode)
    TextView updateAliPayGetCode;
    @BindView(R2.id.updateMyAliPayButton)
    Button updateMyAliPayButton;
    @BindView(R2.id.myAliUpdatePhone)
    EditText myAliUpdatePhone;
    /**
     * These three are read once from the intent and sent unchanged as nApplyAccount, nApplyName
     * and nApplyId on submit.
     */
    String accountNumber;
    String accountName;
    String accountId;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_update_my_ali_pay;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 60,000 ms total with a tick every 1,000 ms; onFinish re-enables the get-code text when
        // the time runs out.
        codeTimer = new CodeCountDownTimer(60 * 1000, 1000);
        accountNumber = getIntent().getStringExtra("num");
        accountName = getIntent().getStringExtra("name");
        accountId = getIntent().getStringExtra("id");
        myAliUpdatePhone.setText(accountNumber);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerUpdateMyAliPayComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myAliUpdateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a length strictly above CODE_LENGTH_LIMIT gets the first background; a code
                // exactly at the limit keeps the other one.
                if (editable.length() > RefreshCodes.CODE_LENGTH_LIMIT) {
                    updateMyAliPayButton.setBackgroundResource(R.drawable.public_8841_652c_20dp);
                } else {
                    updateMyAliPayButton.setBackgroundResource(R.drawable.public_b396_bg_20dp);
                }
            }
        });
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls after the screen is gone.
        codeTimer.cancel();
    }

    @Override
    public Activity getActivity() {
        return null;
    }

    /**
     * Assigned in initData; showMessage and onDestroy use it without a null check.
     */
    private CodeCountDownTimer codeTimer;

    @OnClick(R2.id.updateAliPayGetCode)
    public void onGetCodeClick() {
        mPresenter.getVerifyCode();
    }

    @Override
    public void showMessage(String codeMsg) {
        // A null message starts no countdown and sends nothing, so the get-code text stays
        // clickable for another try.
        if (codeMsg != null) {
            codeTimer.start();
            // Calls sendVerifyCode with the cached user's username, the received message and the
            // type value 1.
            mPresenter.sendVerifyCode(App.getCachedUser().getNUsername(), codeMsg, 1);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R2.id.updateMyAliPayButton)
    public void onClick() {
        String checkCode = myAliUpdateCode.getText().toString();
        // When a_7 returns true for the entered code, an error message is shown and nothing is
        // submitted.
        if (com.vondear.rxtool.f.a_7(checkCode)){
            com.vondear.rxtool.b.a_2.e("验证码不能为空！！");
            return;
        }
        // Every value goes in as a string; the numeric user id is converted with String.valueOf,
        // and "type" is sent as "2".
        HashMap<String, String> map = new HashMap<>();
        map.put("nUserId", String.valueOf(App.getCachedUser().getNId()));
        map.put("nApplyAccount", accountNumber);
        map.put("nApplyName", accountName);
        map.put("nApplyId", accountId);
        map.put("nUsername", App.getCachedUser().getNUsername());
        map.put("code", checkCode);
        map.put("type", String.valueOf(2));
        mPresenter.submitAliPay(map);
    }

    /**
     * Inner class, so its callbacks reach the activity's bound updateAliPayGetCode field.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The null checks skip the label update whenever updateAliPayGetCode is null.
            if (updateAliPayGetCode != null) {
                updateAliPayGetCode.setText("重新获取验证码");
                updateAliPayGetCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (updateAliPayGetCode != null) {
                updateAliPayGetCode.setClickable(false);
                // Integer division drops the remainder: 42,700 ms left shows as "(42)".
                updateAliPayGetCode.setText("重新发送(" + millisUntilFinished / 1000 + ") ");
            }
        }
    }
}
