/*
 * Withdrawal screen. Every onResume asks ShiftMoneyIntoPresenter for the user and the withdrawal
 * info, and the answers arrive through showUser (balance), showAccounts (limits and maxMoney) and
 * showBindAliPay (linked Alipay account). A TextWatcher checks each edit against the balance and
 * maxMoney and switches between a notice and an error line. The submit button rechecks binding,
 * emptiness and limits, then calls withdraw with the input, the linked account and the Intent's
 * status. The draw-all link fills in the whole balance.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.R2;
import com.veldezo.neighbour.merchant_my.component.DaggerDrawMoneyComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.ShiftMoneyIntoContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.BinDingAliPay;
import com.veldezo.neighbour.merchant_my.mvp.presenter.ShiftMoneyIntoPresenter;

import java.util.List;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.bean.User;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;

@Route(path = "/merchant_my/DrawMoneyActivity")
public class DrawMoneyActivity extends MyBaseActivity<ShiftMoneyIntoPresenter> implements ShiftMoneyIntoContract.View2 {

    @BindView(R2.id.drawMoneyMyAliNum)
    TextView drawMoneyMyAliNum;
    @BindView(R2.id.drawMoneyInput)
    EditText drawMoneyInput;
    @BindView(R2.id.drawMoneyError)
    TextView drawMoneyError;
    @BindView(R2.id.drawMoneyButton)
    Button drawMoneyButton;
    /**
     * Looked up by id in initData rather than bound, so they stay null until initData runs.
     */
    TextView noticeText;
    LinearLayout noticeLayout;
    TextView limitText;

    BinDingAliPay aliPayInfo;
    User user;
    /**
     * Parsed from showAccounts. It stays 0 until then, so any non-empty input fails the "at most
     * maxMoney" checks.
     */
    int maxMoney;
    /**
     * The "status" extra, 0 when absent, passed unchanged to withdraw.
     */
    int status;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_draw_money;
    }

    /**
     * Lets the anonymous listener in showBindAliPay, and onClick, pass this activity to
     * RouterUtils.
     */
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        setTitle(getString(R.string.public_merchant_balance_detail_withdraw));

        status = getIntent().getIntExtra("status", 0);

        noticeText = findViewById(R.id.drawMoneyNotice);
        noticeLayout = findViewById(R.id.noticeLayout);
        limitText = findViewById(R.id.noticeTv);
        drawMoneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                // Empty input sets the text size to 16 and the first button background, and hides
                // the notice, its layout and the limit text. The error line keeps whatever state
                // it had.
                if (s.length() == 0) {
                    drawMoneyInput.setTextSize(16);
                    drawMoneyButton.setBackgroundResource(R.drawable.public_b396_bg_20dp);
                    noticeText.setVisibility(View.GONE);
                    noticeLayout.setVisibility(View.GONE);
                    limitText.setVisibility(View.GONE);
                } else {
                    // Removing the leading zero edits s, which calls afterTextChanged again with
                    // the shorter text, so this pass returns. For example, "007" becomes "07" and
                    // then "7", while "0" alone becomes empty and takes the branch above.
                    if (s.toString().startsWith("0")) {
                        s.replace(0, 1, "");
                        return;
                    }
                    drawMoneyInput.setTextSize(30);
                    drawMoneyButton.setBackgroundResource(R.drawable.public_8841_652c_20dp);

                    // Here a valid amount must be strictly below the balance and at most maxMoney,
                    // whereas onClick rejects only amounts above the balance. The notice shows the
                    // input divided by 100, so "250" shows "2.5".
                    if (Double.parseDouble(s.toString()) < user.getData().getInvestMoney() && Double.parseDouble(s.toString()) <= maxMoney) {
                        noticeText.setText(String.valueOf(Double.parseDouble(s.toString()) / 100.0));
                        noticeText.setVisibility(View.VISIBLE);
                        noticeLayout.setVisibility(View.VISIBLE);
                        limitText.setVisibility(View.VISIBLE);
                        drawMoneyError.setVisibility(View.GONE);
                    } else {
                        noticeText.setVisibility(View.GONE);
                        noticeLayout.setVisibility(View.GONE);
                        limitText.setVisibility(View.GONE);
                        drawMoneyError.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerDrawMoneyComponent
                .newBuilder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showBindAliPay(BinDingAliPay aliPayInfo) {
        this.aliPayInfo = aliPayInfo;
        // A bound account shows its account number. Otherwise the label gets fixed text and a
        // click that opens AliPayBinDingActivity.
        if (aliPayInfo.getData().isBindingAlipay()) {
            drawMoneyMyAliNum.setText(aliPayInfo.getData().getNApplyAccount());
        } else {
            drawMoneyMyAliNum.setText("去绑定");
            drawMoneyMyAliNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.navigation(getActivity(), "/merchant_my/AliPayBinDingActivity");
                }
            });

        }
    }

    @Override
    public void showTransferResult(String result) {

    }

    @Override
    public void showAccounts(List<String> accountList) {
        // Index 0 is only shown in the limit text. Index 1 is shown and also parsed as maxMoney,
        // so ["10", "5000"] gives 5000; a non-integer second entry makes parseInt throw.
        if (accountList != null) {
            maxMoney = Integer.parseInt(accountList.get(1));
            limitText.setText(String.format("最小可提现金额为%s元,最多可提现金额为%s元", accountList.get(0), accountList.get(1)));
        }
    }

    @Override
    public void showUser(User user) {
        this.user = user;
        drawMoneyInput.setHint(String.format("当前余额为%s元", user.getData().getInvestMoney()));
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R2.id.drawMoneyButton,R2.id.drawAllTv})
    public void onClick(View view) {
        String input = drawMoneyInput.getText().toString();
        int id = view.getId();
        // The int cast drops the fraction, so a balance of 123.9 fills in "123". setText runs the
        // TextWatcher, which updates the notice at once.
        if (id == R.id.drawAllTv) {
            drawMoneyInput.setText(String.valueOf((int) user.getData().getInvestMoney()));
        } else if (id == R.id.drawMoneyButton) {
            // aliPayInfo must already be set by showBindAliPay. Without a bound account, the
            // activity finishes and opens AliPayBinDingActivity.
            if (!aliPayInfo.getData().isBindingAlipay()) {
                com.vondear.rxtool.b.a_2.b("请先绑定支付宝！");
                finish();
                RouterUtils.navigation(getActivity(), "/merchant_my/AliPayBinDingActivity");
                return;
            }
            if (com.vondear.rxtool.f.a_7(input)) {
                com.vondear.rxtool.b.a_2.e("提现金额不能为空！");
                return;
            }
            // Amounts above the balance, or above maxMoney, are dropped with no message.
            if (Double.parseDouble(input) > user.getData().getInvestMoney() || Double.parseDouble(input) > maxMoney) {

                return;
            }
            // Sends the input string unchanged, along with the bound account and the status extra.
            mPresenter.withdraw(input, aliPayInfo.getData().getNApplyAccount(), status);

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the four @BindView fields and the two click handlers through
        // DrawMoneyActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    //定义onDestroy方法
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning from another screen such as
        // AliPayBinDingActivity requests fresh data.
        mPresenter.loadUserInfo();
        mPresenter.loadWithdrawInfo();
    }
}
