/*
 * Tops up the user's balance through Alipay. The trimmed amount text goes to the presenter, and
 * the order string it returns comes back through showTransferResult and is handed to AlipayHelper.
 * The helper's result text is parsed into an AliPayResultBean. A paid result reloads the user so
 * that showUser rewrites the balance line, and a non-zero "status" extra makes it finish with
 * RESULT_OK. The balance is also reloaded on every resume, and the contract's bind and account
 * callbacks are left empty.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.component.DaggerShiftMoneyIntoComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.ShiftMoneyIntoContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.BinDingAliPay;
import com.veldezo.neighbour.merchant_my.mvp.model.pay.AlipayHelper;
import com.veldezo.neighbour.merchant_my.mvp.presenter.ShiftMoneyIntoPresenter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.bean.User;
import me.jessyan.armscomponent.commonres.model.entity.AliPayResultBean;

/**
 * Recharges the balance with Alipay: the server makes the order, Alipay pays it, and the balance
 * shown is reloaded. A non-zero "status" extra (set by the screens that open it) makes a paid
 * recharge close the screen with RESULT_OK.
 */
@Route(path = "/merchant_my/ShiftMoneyIntoActivity")
public class ShiftMoneyIntoActivity extends MyBaseActivity<ShiftMoneyIntoPresenter> implements ShiftMoneyIntoContract.View2 {
    /** Alipay's result status of a paid order. */
    private static final int ALIPAY_PAID = 9000;
    /**
     * Takes the code and memo from text such as "resultStatus={9000};memo={}", which gives group 1
     * "9000" and an empty group 2.
     */
    private static final Pattern RESULT_STATUS = Pattern.compile("resultStatus=\\{(\\d+)\\};memo=\\{([^}]*)\\}");
    TextView balanceText;
    EditText moneyEdit;
    AlipayHelper alipayHelper;
    /**
     * Read once in initData; 0, which is also the default when the extra is missing, keeps the
     * screen open after a payment.
     */
    int status;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.merchant_activity_shift_money_into;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerShiftMoneyIntoComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getString(R.string.public_merchant_my_recharge_title));
        status = getIntent().getIntExtra("status", 0);
        balanceText = findViewById(R.id.rechargeBalanceText);
        moneyEdit = findViewById(R.id.rechargeMoneyEdit);
        alipayHelper = new AlipayHelper(this);
        // The helper reports the raw result text to onPayResult, so the parsing and the balance
        // reload happen there.
        alipayHelper.setPayCallback(this::onPayResult);
        findViewById(R.id.rechargeButton).setOnClickListener(v -> recharge());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, so the balance is fresh when the screen is
        // first opened and when it is returned to.
        mPresenter.loadUserInfo();
    }

    private void recharge() {
        String money = moneyEdit.getText().toString().trim();
        double amount;
        try {
            // Text for which f.a_7 returns true counts as 0, and so does text that
            // Double.parseDouble rejects, such as "1.2.3".
            amount = com.vondear.rxtool.f.a_7(money) ? 0 : Double.parseDouble(money);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        // Zero and negative amounts, such as "-5", are refused here, so the presenter only gets
        // text that parses to a positive number.
        if (amount <= 0) {
            com.vondear.rxtool.b.a_2.e("充值金额不能为空！");
            return;
        }
        // The text is sent as typed, not the parsed double, so "10.50" reaches the presenter
        // unchanged.
        mPresenter.recharge(money);
    }

    /**
     * The order the server made: Alipay pays it.
     */
    @Override
    public void showTransferResult(String orderInfo) {
        alipayHelper.pay(this, orderInfo);
    }

    private void onPayResult(String result) {
        AliPayResultBean payResult = new AliPayResultBean();
        Matcher matcher = RESULT_STATUS.matcher(result);
        // With no match, nothing is set and the bean keeps the result code it was created with;
        // only a code equal to ALIPAY_PAID counts as paid.
        if (matcher.find()) {
            payResult.setResultCode(Integer.parseInt(matcher.group(1)));
            payResult.setMsg(matcher.group(2));
        }
        if (payResult.getResultCode() == ALIPAY_PAID) {
            com.vondear.rxtool.b.a_2.d("支付成功");
            // Refreshes the balance line through showUser; this runs before finish, so the request
            // is made even when the screen closes.
            mPresenter.loadUserInfo();
            if (status != 0) {
                setResult(RESULT_OK);
                finish();
            }
        } else {
            com.vondear.rxtool.b.a_2.e("支付未完成：" + payResult.getMsg());
        }
    }

    @Override
    public void showUser(User user) {
        balanceText.setText(String.format("当前余额为%s元", user.getData().getInvestMoney()));
    }

    @Override
    public void showBindAliPay(BinDingAliPay aliPay) {
    }

    @Override
    public void showAccounts(List<String> accounts) {
    }
}
