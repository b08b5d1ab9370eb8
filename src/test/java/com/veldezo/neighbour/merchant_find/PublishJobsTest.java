/*
 * Drives the merchant's publishing flow end to end against StubServer. The category helper gives a
 * fresh account a paid balance, opens the publishing tab and picks a category. Form helpers then
 * fill the fields and upload pictures through a faked picker, and payDialog or payAgreed submit
 * the form and answer the pay dialog. Each test then checks the balance and the task the server
 * stored. Amounts are chosen so the totals are easy to trace: goods (20 + 5) × 10 = 250 and
 * download 2 × 10 = 20.
 */
package com.veldezo.neighbour.merchant_find;

import static com.veldezo.neighbour.TestSupport.idleUntil;
import static com.veldezo.neighbour.TestSupport.logIn;
import static com.veldezo.neighbour.TestSupport.newAccount;
import static com.veldezo.neighbour.TestSupport.started;
import static com.veldezo.neighbour.TestSupport.toastIs;
import static com.veldezo.neighbour.TestSupport.open;
import static com.veldezo.neighbour.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.veldezo.neighbour.TestSupport;
import com.veldezo.neighbour.cloud.mvp.ui.activity.MerchantMainActivity;
import com.veldezo.neighbour.merchant_find.mvp.ui.activity.MerchantAppPromotionActivity;
import com.veldezo.neighbour.merchant_find.mvp.ui.activity.MerchantPaySuccessActivity;
import com.veldezo.neighbour.merchant_find.mvp.ui.activity.MerchantTaskActivity;
import com.veldezo.neighbour.merchant_find.mvp.ui.fragment.MerchantFindFragment;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.ShiftMoneyIntoActivity;
import com.veldezo.neighbour.server.StubServer;
import com.vondear.rxui.view.dialog.b_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Publishing a paid task from the merchant's publishing tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {

    /**
     * The tests read accounts, orders and tasks back from this server to check what the screens
     * sent.
     */
    private final StubServer server = TestSupport.server();

    @After
    public void tearDown() throws Exception {
        TestSupport.reset();
    }

    /**
     * Looks up the include first and then the field inside it, because several includes reuse the
     * same inner id, such as merchant_et_money_count under money_0, money_1 and money_2.
     */
    private static void type(Activity screen, int include, int id, String text) {
        ((TextView) screen.findViewById(include).findViewById(id)).setText(text);
    }

    /** A merchant with this balance (a paid recharge), on the category at position of the publishing tab. */
    private <T extends Activity> T category(String phone, String money, int position, Class<T> screen) throws Exception {
        // The recharge is posted as an app payment and then confirmed through the Alipay notify
        // for the account's last order, so the balance equals money before the merchant logs in.
        int nId = server.account(phone).nId;
        TestSupport.post("pay/appPay", "nUserId", String.valueOf(nId), "money", money, "payChannel", "1");
        server.alipayNotify(server.lastOrder(nId).outTradeNo);
        logIn(phone);
        ARouter.getInstance().build("/merchant/MainActivity").navigation(RuntimeEnvironment.getApplication());
        // The ARouter call only starts the activity; open picks up that started intent and builds
        // the screen.
        MerchantMainActivity main = open(MerchantMainActivity.class);
        ViewGroup tabs = main.findViewById(com.veldezo.neighbour.cloud.R.id.main_tabs);
        // Second-to-last tab: with the three tabs of the main screen this is index 1, the
        // publishing tab.
        tap(tabs.getChildAt(tabs.getChildCount() - 2));
        RecyclerView grid = (RecyclerView) findFragment(main).getView();
        // The grid is filled asynchronously with the four categories; positions 0, 1 and 2 are
        // used here for goods, download and article.
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
        // A RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null; a 4000-pixel height fits every cell.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        tap(grid.findViewHolderForAdapterPosition(position).itemView);
        // The storage permission is granted before the category screen opens, so its picture
        // buttons go on to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        T opened = open(screen);
        // Waits for the upload token before returning, because every upload later in the test
        // needs it.
        TestSupport.awaitUploadToken(opened);
        return opened;
    }

    private static Fragment findFragment(FragmentActivity main) {
        // The publishing tab's root view is the category grid that the caller casts to
        // RecyclerView.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MerchantFindFragment) return f;
        }
        throw new AssertionError("no publishing tab");
    }

    /** Taps the picture button, answers the picker with one file and waits for its upload. */
    private void upload(Activity screen, View button, String name) throws Exception {
        // Clears earlier toasts so that the wait below can only be satisfied by this upload's
        // success toast.
        ShadowToast.reset();
        tap(button);
        // receiveResult has to be given the very intent that was started for a result, so the
        // activity can match the answer to its request.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picture = new File(screen.getCacheDir(), name);
        // The file's content is just its name; the test only needs a real file behind the Uri it
        // returns.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(name.getBytes("UTF-8"));
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idleUntil(() -> toastIs("上传成功"));
    }

    /** The tag views of the screen, the "+ 添加自定义标签" one last. */
    private static ViewGroup tags(Activity screen, int count) {
        // The count includes the trailing add-tag view, so with 3 views index 2 is the add button.
        ViewGroup flow = screen.findViewById(R.id.merchant_tagFlowLayout);
        idleUntil(() -> flow.getChildCount() == count);
        return flow;
    }

    private static void tapTag(ViewGroup flow, int index) {
        // The tap goes to the tag's inner textView rather than to the tag view itself.
        tap(flow.getChildAt(index).findViewById(R.id.textView));
    }

    /** Fills the goods form (cost 20, reward 5, 10 places) with a picture. */
    private void fillGoods(MerchantTaskActivity screen) throws Exception {
        // Cost goes in money_2, reward in money_0 and places in money_1, giving a total of (20 +
        // 5) × 10 = 250.
        type(screen, R.id.merchant_include_title, R.id.merchant_et_title, "试用面膜");
        type(screen, R.id.merchant_include_title, R.id.merchant_et_details, "下单后上传订单截图");
        type(screen, R.id.merchant_include_money_2, R.id.merchant_et_money_count, "20");
        type(screen, R.id.merchant_include_money_0, R.id.merchant_et_money_count, "5");
        type(screen, R.id.merchant_include_money_1, R.id.merchant_et_money_count, "10");
        upload(screen, screen.findViewById(R.id.merchant_iv_add), "goods.png");
    }

    /** Fills a download or article task's title, description, unit price, count and link. */
    private static void fillLinkTask(Activity screen, String title, String details, String price, String count, String link) {
        type(screen, R.id.merchant_include_title, R.id.merchant_et_title, title);
        type(screen, R.id.merchant_include_title, R.id.merchant_et_details, details);
        // Unit price goes in money_0 and count in money_1, so the total is price × count, for
        // example 2 × 10 = 20.
        type(screen, R.id.merchant_include_money_0, R.id.merchant_et_money_count, price);
        type(screen, R.id.merchant_include_money_1, R.id.merchant_et_money_count, count);
        type(screen, R.id.merchant_include_download, R.id.merchant_et_download, link);
    }

    /** Submits the form, agrees to the terms and pays from the balance. */
    public static void payAgreed(FragmentActivity screen) {
        // payDialog submits the form first; the agreement box must be ticked before pay-now,
        // otherwise a toast asks for it and nothing is paid.
        View dialog = payDialog(screen);
        ((CheckBox) dialog.findViewById(R.id.merchant_cb_agreement)).setChecked(true);
        tap(dialog.findViewById(R.id.merchant_tv_pay_now));
    }

    /** Submits the form; answers the pay dialog's root. */
    private static View payDialog(FragmentActivity screen) {
        // Submitting shows a DialogFragment tagged "DF"; its view exists only after the fragment
        // transaction runs on the looper, so the code waits for it.
        tap(screen.findViewById(R.id.merchant_tv_submit));
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DF");
        idleUntil(() -> dialog.getView() != null);
        return dialog.getView();
    }

    @Test
    public void goodsTaskWithACustomTagIsPaidFromTheBalanceAndListed() throws Exception {
        String phone = newAccount();
        // Balance 300 on category 0 (goods), which is enough for the 250 total.
        MerchantTaskActivity screen = category(phone, "300", 0, MerchantTaskActivity.class);
        ViewGroup flow = tags(screen, 3);
        // Selects the first preset tag, then taps the add-tag view, which opens the dialog read
        // back below.
        tapTag(flow, 0);
        tapTag(flow, 2);
        b_2 add = (b_2) ShadowDialog.getLatestDialog();
        add.a_6().setText("当日发货");
        add.a_7().performClick();
        // The tag shows at once; the server's copy, with its id, replaces it when the answer lands.
        View shownAtOnce = flow.getChildAt(2);
        // Compares by identity so that the locally shown view does not pass; the check waits for a
        // new view at index 2 carrying the same text.
        idleUntil(() -> flow.getChildAt(2) != shownAtOnce && "当日发货".equals(((TextView) flow.getChildAt(2).findViewById(R.id.textView)).getText().toString()));
        fillGoods(screen);

        View dialog = payDialog(screen);
        // 250.00 comes from (20 cost + 5 reward) × 10 places.
        assertTrue(((TextView) dialog.findViewById(R.id.merchant_tv_money)).getText().toString().contains("250.00"));
        assertEquals("立即支付", ((TextView) dialog.findViewById(R.id.merchant_tv_pay_now)).getText().toString());
        tap(dialog.findViewById(R.id.merchant_tv_pay_now));
        // Without the agreement ticked, the pay tap only shows this toast.
        assertTrue(toastIs("请阅读《示例平台用户协议》"));
        ((CheckBox) dialog.findViewById(R.id.merchant_cb_agreement)).setChecked(true);
        tap(dialog.findViewById(R.id.merchant_tv_pay_now));

        // open fails unless the success screen was started, and the form screen finishes behind
        // it.
        open(MerchantPaySuccessActivity.class);
        assertTrue(screen.isFinishing());
        // 300 − 250 = 50 left in the balance.
        assertEquals(50.0, server.account(phone).investMoney, 0);
        StubServer.Task task = server.tasks().get(server.tasks().size() - 1);
        assertEquals("试用面膜", task.title);
        assertEquals(20.0, task.costPrice, 0);
        assertEquals(1, task.images.size());
        // Two tag ids: the preset tag 0 and the custom 当日发货.
        assertEquals(2, task.tableIds.size());
        String nId = String.valueOf(server.account(phone).nId);
        // Passing the review is what the two list queries below rely on: the public list for
        // category 1 and the merchant's status-1 list that carries the custom tag.
        server.reviewTask(task.taskId, true, null);
        assertTrue(TestSupport.post("taskCenter/listTask", "taskClassifyId", "1", "perPage", "100").contains("试用面膜"));
        assertTrue(TestSupport.post("taskCenter/listTask", "nUserId", nId, "status", "1").contains("当日发货"));
    }

    @Test
    public void downloadTaskNeedsASystemThenPublishesWithLogoAndUrl() throws Exception {
        String phone = newAccount();
        // Position 1 is the download category, opened with a balance of 100.
        MerchantAppPromotionActivity screen = category(phone, "100", 1, MerchantAppPromotionActivity.class);
        tags(screen, 3);
        fillLinkTask(screen, "下载注册", "下载并注册", "2", "5", server.baseUrl() + "app.apk");
        upload(screen, screen.findViewById(R.id.merchant_iv_logo), "logo.png");
        upload(screen, screen.findViewById(R.id.merchant_iv_add), "shot.png");
        // "." is not a number, so the first validation asks for the unit price.
        type(screen, R.id.merchant_include_money_0, R.id.merchant_et_money_count, ".");
        tap(screen.findViewById(R.id.merchant_tv_submit));
        assertTrue(toastIs("请输入下载单价"));
        // Count is still 5, below the minimum of 10.
        type(screen, R.id.merchant_include_money_0, R.id.merchant_et_money_count, "2");
        tap(screen.findViewById(R.id.merchant_tv_submit));
        assertTrue(toastIs("下载数量不能低于10"));
        type(screen, R.id.merchant_include_money_1, R.id.merchant_et_money_count, "10");
        tap(screen.findViewById(R.id.merchant_tv_submit));
        // The amounts are now valid, and the last check is that a platform is chosen.
        assertTrue(toastIs("请选择下载系统"));

        ((CompoundButton) screen.findViewById(R.id.merchant_cb_ios)).setChecked(true);
        payAgreed(screen);

        open(MerchantPaySuccessActivity.class);
        // 2 × 10 = 20, so 100 − 20 = 80 is left.
        assertEquals(80.0, server.account(phone).investMoney, 0);
        StubServer.Task task = server.tasks().get(server.tasks().size() - 1);
        assertEquals(server.baseUrl() + "app.apk", task.downloadUrl);
        // Ticking iOS is stored as systemClassify 1.
        assertEquals(1, task.systemClassify);
        // The logo was uploaded, so the task holds a URL on the server rather than a local path.
        assertTrue(task.logo.startsWith(server.baseUrl()));
        assertEquals(1, task.images.size());

        // An article task (文章阅读, template 4) has no platform choice to tick.
        String reader = newAccount();
        // Position 2 is the article category; it reuses the promotion screen and is stored with
        // taskClassifyId 3.
        MerchantAppPromotionActivity article = category(reader, "100", 2, MerchantAppPromotionActivity.class);
        fillLinkTask(article, "阅读文章", "读完截图", "0.5", "20", server.baseUrl() + "article.html");
        upload(article, article.findViewById(R.id.merchant_iv_add), "read.png");
        payAgreed(article);
        open(MerchantPaySuccessActivity.class);
        // 0.5 × 20 = 10, so 100 − 10 = 90 is left.
        assertEquals(90.0, server.account(reader).investMoney, 0);
        StubServer.Task read = server.tasks().get(server.tasks().size() - 1);
        assertEquals(3, read.taskClassifyId);
        assertEquals(1, read.images.size());
        server.reviewTask(read.taskId, true, null);
        assertTrue(TestSupport.post("taskCenter/listTask", "taskClassifyId", "3").contains("阅读文章"));
    }

    @Test
    public void totalAboveTheBalanceOpensTheRecharge() throws Exception {
        String phone = newAccount();
        // Balance 100 against a goods total of 250.
        MerchantTaskActivity screen = category(phone, "100", 0, MerchantTaskActivity.class);
        tags(screen, 3);
        fillGoods(screen);
        int before = server.tasks().size();

        View dialog = payDialog(screen);
        // When the balance does not cover the total, the pay button text changes to a recharge
        // prompt.
        assertEquals("余额不足，去充值", ((TextView) dialog.findViewById(R.id.merchant_tv_pay_now)).getText().toString());
        ((CheckBox) dialog.findViewById(R.id.merchant_cb_agreement)).setChecked(true);
        tap(dialog.findViewById(R.id.merchant_tv_pay_now));

        // Even with the agreement ticked, the tap opens the recharge screen with status 3 instead
        // of paying.
        assertEquals(3, started(ShiftMoneyIntoActivity.class.getName()).getIntExtra("status", 0));
        // No task is created and the balance is untouched.
        assertEquals(before, server.tasks().size());
        assertEquals(100.0, server.account(phone).investMoney, 0);
        // The same amounts posted straight to publishTask are refused as well, so the server
        // checks the balance too, not only the screen.
        assertTrue(TestSupport.post("taskCenter/publishTask", "nUserId", String.valueOf(server.account(phone).nId),
                "taskClassifyId", "1", "title", "t", "context", "c", "unitPrice", "5", "costPrice", "20", "total", "10")
                .contains("余额不足"));
    }
}
