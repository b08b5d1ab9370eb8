/*
 * Shows the account and amount of a completed withdrawal, both taken as string extras from the
 * launching intent. The activity closes when the success button is pressed. When the intent
 * carried a non-zero "status" int, finishing first sets RESULT_OK for the calling screen.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.R2;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;

/**
 * 提现成功页面
 */
public class DrawMoneySuccessActivity extends MyBaseActivity {
    @BindView(R2.id.drawSuccessAccount)
    TextView drawSuccessAccount;
    @BindView(R2.id.drawSuccessMoney)
    TextView drawSuccessMoney;
    /**
     * Read from the intent's "status" extra in initData and defaults to 0 when the extra is
     * absent; only a non-zero value makes finish report RESULT_OK.
     */
    int status;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_draw_money_success;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String title = getString(R.string.public_merchant_balance_detail_withdraw);
        setTitle(title);
        // A missing "account" or "money" extra gives null here, which leaves the text empty.
        drawSuccessAccount.setText(getIntent().getStringExtra("account"));
        drawSuccessMoney.setText(getIntent().getStringExtra("money"));
        status=getIntent().getIntExtra("status",0);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the two text fields and the button click through
        // DrawMoneySuccessActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R2.id.drawMoneySuccessButton)
    public void onClick() {
        // Goes through the overridden finish below, so the result-code rule also applies to the
        // button.
        finish();
    }
    @Override
    public void finish() {
        // Set only when a non-zero status was passed in, before finish hands the result back.
        if (status!=0)setResult(RESULT_OK);
        super.finish();
    }
}
