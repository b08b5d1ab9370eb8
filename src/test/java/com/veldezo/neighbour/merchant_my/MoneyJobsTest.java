/*
 * Drives the balance screens end to end under Robolectric: recharge, withdrawal, Alipay binding
 * and the two history lists. Each test makes a new account, logs in, taps through the screens and
 * then reads the StubServer's account and order records to see what the backend stored. Setup that
 * a test is not about, such as putting money in or binding an account, is posted straight to the
 * server through TestSupport.post instead of going through the UI. The PayTask payment answer is
 * shared by every test, so tearDown puts it back, along with TestSupport, after each one.
 */
package com.veldezo.neighbour.merchant_my;

import static com.veldezo.neighbour.TestSupport.idleUntil;
import static com.veldezo.neighbour.TestSupport.logIn;
import static com.veldezo.neighbour.TestSupport.newAccount;
import static com.veldezo.neighbour.TestSupport.started;
import static com.veldezo.neighbour.TestSupport.toastIs;
import static com.veldezo.neighbour.TestSupport.open;
import static com.veldezo.neighbour.TestSupport.tap;
import static com.veldezo.neighbour.merchant_my.MyPageJobsTest.myPage;
import static com.veldezo.neighbour.merchant_my.MyPageJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.veldezo.neighbour.TestSupport;
import com.veldezo.neighbour.cloud.mvp.ui.activity.MerchantMainActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.AliPayBinDingActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.DrawMoneyActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.DrawMoneyRecordActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.DrawMoneySuccessActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.ShiftMoneyIntoActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.SystemSettingActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.TouchBalanceActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.UpdateMyAliPayActivity;
import com.veldezo.neighbour.server.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Money in and out of the balance, from the "my" page, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {

    /**
     * Every test works on an account made by newAccount and looks it up here by phone, so a test
     * reads only its own balance and orders.
     */
    private final StubServer server = TestSupport.server();

    @After
    public void tearDown() throws Exception {
        // False is the answer under which the first recharge tap ends as a cancelled payment.
        // Resetting it stops a test that switched it to true from making later payments succeed.
        PayTask.answerPaidForTest(false);
        TestSupport.reset();
    }

    /** Money the user already has: an order paid and notified through the server. */
    private void credit(String phone, String money) throws Exception {
        // Paying in takes two server steps. pay/appPay only creates an order, and the balance
        // changes when that order's notification is handled. alipayNotify must therefore come
        // second and use lastOrder for the same user. For a new account, credit(phone, "100")
        // leaves investMoney at 100.0.
        int nId = server.account(phone).nId;
        TestSupport.post("pay/appPay", "nUserId", String.valueOf(nId), "money", money, "payChannel", "1");
        server.alipayNotify(server.lastOrder(nId).outTradeNo);
    }

    /**
     * Sets the text directly on the TextView found under root, bypassing focus and keyboard. It
     * throws ClassCastException if the id is not a TextView and NullPointerException if the id is
     * absent.
     */
    private static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    private void bind(String phone) throws Exception {
        // Type "1" makes a first binding. The account is "pay@" plus the phone, and the withdrawal
        // screen is later expected to show that value. bindThenChange sends type "2" requests to
        // change an existing binding.
        TestSupport.post("users/bindingAlipay", "nUserId", String.valueOf(server.account(phone).nId),
                "nUsername", phone, "nApplyAccount", "pay@" + phone, "nApplyName", "张三", "type", "1");
    }

    @Test
    public void rechargeCreditsTheBalanceOnlyForAPaidAndNotifiedOrder() throws Exception {
        String phone = newAccount();
        int nId = server.account(phone).nId;
        logIn(phone);
        // The merchant main screen is reached by its route, and the MerchantMainActivity from open
        // is passed to myPage where a MainActivity is expected.
        ARouter.getInstance().build("/merchant/MainActivity").navigation(RuntimeEnvironment.getApplication());
        View page = myPage(open(MerchantMainActivity.class), phone);
        tap(page.findViewById(R.id.addBalanceIcon));
        ShiftMoneyIntoActivity recharge = open(ShiftMoneyIntoActivity.class);

        // Even a lone decimal point is refused with the empty-amount toast.
        type(recharge.getWindow().getDecorView(), R.id.rechargeMoneyEdit, ".");
        tap(recharge.findViewById(R.id.rechargeButton));
        assertTrue(toastIs("充值金额不能为空！"));
        type(recharge.getWindow().getDecorView(), R.id.rechargeMoneyEdit, "100");
        tap(recharge.findViewById(R.id.rechargeButton));
        // With the payment answer still false, the payment comes back cancelled. lastOrder finds
        // the order it created, but the order is unpaid and the balance is still 0.
        idleUntil(() -> toastIs("支付未完成：用户中途取消"));
        assertFalse(server.lastOrder(nId).paid);
        assertEquals(0.0, server.account(phone).investMoney, 0);

        // Once the answer is true, a tap closes the screen. The balance is still 0 at that point,
        // so the client's success alone credits nothing.
        PayTask.answerPaidForTest(true);
        tap(recharge.findViewById(R.id.rechargeButton));
        idleUntil(recharge::isFinishing);
        assertEquals(0.0, server.account(phone).investMoney, 0);
        // Only the notification credits the order: alipayNotify returns true and the balance goes
        // from 0 to 100.
        assertTrue(server.alipayNotify(server.lastOrder(nId).outTradeNo));
        assertEquals(100.0, server.account(phone).investMoney, 0);

        tap(page.findViewById(R.id.constraintLayout1));
        TouchBalanceActivity history = open(TouchBalanceActivity.class);
        RecyclerView rows = history.findViewById(R.id.balanceDetailRecycle);
        // The balance history then holds exactly one row, the 100 recharge.
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void withdrawNeedsABoundAccountAndAnAmount() throws Exception {
        String phone = newAccount();
        // The balance starts at 100, which covers the later withdrawals of 30 and 20.
        credit(phone, "100");
        View page = myPage(logIn(phone), phone);
        tap(page.findViewById(R.id.addBalanceIcon));
        DrawMoneyActivity withdraw = open(DrawMoneyActivity.class);
        TextView account = withdraw.findViewById(R.id.drawMoneyMyAliNum);
        // With no binding, the account row shows the bind prompt. Tapping withdraw then shows the
        // bind-first toast and starts the binding screen instead of withdrawing.
        idleUntil(() -> "去绑定".equals(account.getText().toString()));
        tap(withdraw.findViewById(R.id.drawMoneyButton));
        assertTrue(toastIs("请先绑定支付宝！"));
        started(AliPayBinDingActivity.class.getName());

        // The binding is made on the server, and a new withdrawal screen is opened so that it
        // loads the bound account.
        bind(phone);
        tap(page.findViewById(R.id.addBalanceIcon));
        DrawMoneyActivity again = open(DrawMoneyActivity.class);
        TextView bound = again.findViewById(R.id.drawMoneyMyAliNum);
        // The bound account, the balance hint and the limits notice all load after the screen
        // opens. All three are awaited before any tap.
        idleUntil(() -> ("pay@" + phone).equals(bound.getText().toString()));
        TextView amount = again.findViewById(R.id.drawMoneyInput);
        idleUntil(() -> amount.getHint() != null && amount.getHint().toString().startsWith("当前余额"));
        TextView limits = again.findViewById(R.id.noticeTv);
        idleUntil(() -> limits.getText().toString().startsWith("最小可提现金额"));
        tap(again.findViewById(R.id.drawMoneyButton));
        assertTrue(toastIs("提现金额不能为空！"));
        // Withdrawing 30 of 100 leaves 70, and the success screen repeats the amount as entered.
        type(again.getWindow().getDecorView(), R.id.drawMoneyInput, "30");
        tap(again.findViewById(R.id.drawMoneyButton));
        DrawMoneySuccessActivity done = open(DrawMoneySuccessActivity.class);
        assertEquals("30", text(done.getWindow().getDecorView(), R.id.drawSuccessMoney));
        assertEquals(70.0, server.account(phone).investMoney, 0);

        // A second withdrawal of 20 is posted directly, bringing the balance to 50. The withdrawal
        // records then hold two rows (30 and 20). The balance history holds three: the 100
        // recharge and both withdrawals.
        TestSupport.post("users/investWithdraw", "nUserId", String.valueOf(server.account(phone).nId), "nApplyMoney", "20");
        tap(page.findViewById(R.id.drawMoneyRecord));
        DrawMoneyRecordActivity records = open(DrawMoneyRecordActivity.class);
        RecyclerView rows = records.findViewById(R.id.moneyRecordRecycler);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        tap(page.findViewById(R.id.constraintLayout1));
        TouchBalanceActivity history = open(TouchBalanceActivity.class);
        RecyclerView changes = history.findViewById(R.id.balanceDetailRecycle);
        idleUntil(() -> changes.getAdapter().getItemCount() == 3);

        // The maximum itself may be withdrawn.
        credit(phone, "5000");
        // After the credit of 5000 the balance is 50 + 5000 = 5050. Withdrawing 5000 leaves 50,
        // which also confirms that the directly posted 20 was deducted.
        tap(page.findViewById(R.id.addBalanceIcon));
        DrawMoneyActivity most = open(DrawMoneyActivity.class);
        TextView mostAccount = most.findViewById(R.id.drawMoneyMyAliNum), mostAmount = most.findViewById(R.id.drawMoneyInput),
                mostLimits = most.findViewById(R.id.noticeTv);
        // These are the same three loads as above, awaited together because the new screen fetches
        // them again.
        idleUntil(() -> ("pay@" + phone).equals(mostAccount.getText().toString()) && mostAmount.getHint() != null
                && mostLimits.getText().toString().startsWith("最小可提现金额"));
        type(most.getWindow().getDecorView(), R.id.drawMoneyInput, "5000");
        tap(most.findViewById(R.id.drawMoneyButton));
        open(DrawMoneySuccessActivity.class);
        assertEquals(50.0, server.account(phone).investMoney, 0);
    }

    @Test
    public void bindThenChangeTheAlipayAccountWithAnSmsCode() throws Exception {
        String phone = newAccount();
        logIn(phone);
        // The binding screen is opened by its route, with no balance screen involved.
        ARouter.getInstance().build("/merchant_my/AliPayBinDingActivity").navigation(RuntimeEnvironment.getApplication());
        AliPayBinDingActivity binding = open(AliPayBinDingActivity.class);
        type(binding.getWindow().getDecorView(), R.id.aliPayRealNumEdit, "first@" + phone);
        tap(binding.findViewById(R.id.myAliSaveButton));
        // With the account filled in but no name, saving is refused. Once the name is added, the
        // screen closes and the server holds the account.
        assertTrue(toastIs("姓名不允许为空！！"));
        type(binding.getWindow().getDecorView(), R.id.aliPayRealNameEdit, "张三");
        tap(binding.findViewById(R.id.myAliSaveButton));
        idleUntil(binding::isFinishing);
        assertEquals("first@" + phone, server.account(phone).alipayAccount);

        ARouter.getInstance().build("/merchant_my/SystemSettingActivity").navigation(RuntimeEnvironment.getApplication());
        SystemSettingActivity settings = open(SystemSettingActivity.class);
        View alipayRow = settings.findViewById(R.id.myAliPay);
        // The settings row shows the bound account. Tapping it reopens the binding screen, whose
        // change field and change button are used from here on.
        idleUntil(() -> ("first@" + phone).equals(text(alipayRow, R.id.tv_cache_data)));
        tap(alipayRow);
        AliPayBinDingActivity change = open(AliPayBinDingActivity.class);
        tap(change.findViewById(R.id.updateMyAliPayButton));
        // Tapping change without a new account entered is refused.
        assertTrue(toastIs("需要修改之后才可以进行下一步！！"));
        type(change.getWindow().getDecorView(), R.id.myAliUpdateNum, "second@" + phone);
        tap(change.findViewById(R.id.updateMyAliPayButton));
        // The confirmation dialog reports 3 changes left before this change is made.
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.inputInvitationNumber).contains("您还可修改3次"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        UpdateMyAliPayActivity confirm = open(UpdateMyAliPayActivity.class);
        tap(confirm.findViewById(R.id.updateMyAliPayButton));
        // Confirming without a code is refused. The code is then requested and read back with
        // lastSmsCode for type 1, the same type the SMS requests below send.
        assertTrue(toastIs("验证码不能为空！！"));
        tap(confirm.findViewById(R.id.updateAliPayGetCode));
        idleUntil(() -> server.lastSmsCode(phone, 1) != null);
        type(confirm.getWindow().getDecorView(), R.id.myAliUpdateCode, server.lastSmsCode(phone, 1));
        tap(confirm.findViewById(R.id.updateMyAliPayButton));
        // The change goes through only once the code is given.
        idleUntil(confirm::isFinishing);
        assertEquals("second@" + phone, server.account(phone).alipayAccount);

        String nId = String.valueOf(server.account(phone).nId), bindingId = String.valueOf(server.account(phone).alipayId);
        // Each round sends a fresh SMS so that lastSmsCode returns a new code for that round. With
        // 2 changes left after the UI change, left=2 and left=1 succeed and left=0 is refused. The
        // account therefore ends as "1@" plus the phone.
        for (int left = 2; left >= 0; left--) {
            TestSupport.post("users/sendSms", "nUsername", phone, "paraOne", "", "type", "1");
            String answer = TestSupport.post("users/bindingAlipay", "nUserId", nId, "nUsername", phone, "nApplyAccount", left + "@" + phone,
                    "nApplyName", "张三", "type", "2", "nApplyId", bindingId, "code", server.lastSmsCode(phone, 1));
            assertEquals(left > 0, answer.contains("修改成功"));
        }
        assertEquals("1@" + phone, server.account(phone).alipayAccount);
    }

    @Test
    public void emptyHistoriesShowTheirEmptyViews() throws Exception {
        // A new account has no payments or withdrawals, so both history screens show their empty
        // layouts instead of rows.
        String phone = newAccount();
        View page = myPage(logIn(phone), phone);
        tap(page.findViewById(R.id.constraintLayout1));
        TouchBalanceActivity history = open(TouchBalanceActivity.class);
        View noBalance = history.findViewById(R.id.balanceRecordNoDateLayout);
        idleUntil(() -> noBalance.getVisibility() == View.VISIBLE);
        tap(page.findViewById(R.id.drawMoneyRecord));
        DrawMoneyRecordActivity records = open(DrawMoneyRecordActivity.class);
        View noRecords = records.findViewById(R.id.noDateLayout);
        idleUntil(() -> noRecords.getVisibility() == View.VISIBLE);
    }
}
