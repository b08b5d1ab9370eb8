/*
 * Covers tasks after publishing, from both sides: the tasks a user has enrolled in, a merchant
 * reviewing applications and proofs, and a merchant managing the tasks they published. Each test
 * first builds state on the StubServer directly (publish, enrollTask, upTask, examine and review
 * calls). It then logs in as the right account and checks both the list screens and the server
 * records that the UI actions change. row lays out a RecyclerView so its rows can be read and
 * tapped, merchantPage reaches the merchant's "my" page, and confirmDialog accepts the latest
 * dialog.
 */
package com.veldezo.neighbour.merchant_my;

import static com.veldezo.neighbour.TestSupport.idleUntil;
import static com.veldezo.neighbour.TestSupport.logIn;
import static com.veldezo.neighbour.TestSupport.newAccount;
import static com.veldezo.neighbour.TestSupport.publish;
import static com.veldezo.neighbour.TestSupport.started;
import static com.veldezo.neighbour.TestSupport.toastIs;
import static com.veldezo.neighbour.TestSupport.open;
import static com.veldezo.neighbour.TestSupport.tap;
import static com.veldezo.neighbour.merchant_find.PublishJobsTest.payAgreed;
import static com.veldezo.neighbour.merchant_my.MyPageJobsTest.myPage;
import static com.veldezo.neighbour.merchant_my.MyPageJobsTest.pick;
import static com.veldezo.neighbour.merchant_my.MyPageJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldezo.neighbour.TestSupport;
import com.veldezo.neighbour.cloud.mvp.ui.activity.MerchantMainActivity;
import com.veldezo.neighbour.merchant_find.mvp.ui.activity.MerchantAppPromotionActivity;
import com.veldezo.neighbour.merchant_find.mvp.ui.activity.MerchantPaySuccessActivity;
import com.veldezo.neighbour.merchant_home.mvp.ui.activity.MerchantPassActivity;
import com.veldezo.neighbour.merchant_home.mvp.ui.activity.MerchantRejectActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.CheckActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.CheckApplyActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.GeneralizeDetailActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.MyGeneralizeActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.ShiftMoneyIntoActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.UserTaskActivity;
import com.veldezo.neighbour.server.StubServer;
import com.veldezo.neighbour.user_home.mvp.ui.activity.TaskDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Tasks after publishing: the user's own, the merchant's published ones, and their review. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    private final StubServer server = TestSupport.server();

    @After
    public void tearDown() throws Exception {
        TestSupport.reset();
    }

    private static View row(RecyclerView list, int position) {
        // A 1080×20000 layout makes the RecyclerView bind holders for the rows in that tall area.
        // It is called again after every reload so the returned view is current. It throws
        // NullPointerException for a position that gets no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The merchant's "my" page, on the merchant main screen. */
    private View merchantPage(String phone) {
        logIn(phone);
        // Logs in first, then reaches the merchant main screen by its route.
        ARouter.getInstance().build("/merchant/MainActivity").navigation(RuntimeEnvironment.getApplication());
        return myPage(open(MerchantMainActivity.class), phone);
    }

    private static void confirmDialog() {
        // merchant_btn_1 is the confirming button; merchant_btn_0 reads as cancel, as the
        // application review test checks.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.merchant_btn_1));
    }

    @Test
    public void myTasksShowTheirStatesCancelAndResubmit() throws Exception {
        String merchant = newAccount();
        String user = newAccount();
        int nUserId = server.account(user).nId;
        // One user gets two tasks in different states. "applied" is only enrolled. "rejected" is
        // enrolled, admitted, given a proof with order number 1001, and then has that proof
        // refused with a reason.
        int applied = publish(merchant, 1, "申请任务");
        server.enrollTask(applied, nUserId);
        int rejected = publish(merchant, 1, "被拒任务");
        server.enrollTask(rejected, nUserId);
        server.examineTaskEnroll(rejected, nUserId, true);
        server.upTask(rejected, nUserId, server.baseUrl() + "avatar/default.png", "1001");
        server.examineTask(rejected, nUserId, false, "截图不清楚");
        View page = myPage(logIn(user), user);

        tap(page.findViewById(R.id.userAlreadyReport));
        UserTaskActivity tasks = open(UserTaskActivity.class);
        RecyclerView list = tasks.findViewById(R.id.userTaskRecyclerView);
        // The first tab lists only the enrolled task, and tab 3 lists the refused one with its
        // reason.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("申请任务", text(row(list, 0), R.id.userTaskTitle));

        ((TabLayout) tasks.findViewById(R.id.userTaskTabLayout)).getTabAt(3).select();
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && "被拒任务".equals(text(row(list, 0), R.id.userTaskTitle)));
        assertTrue(text(row(list, 0), R.id.userTaskFailureReason).contains("截图不清楚"));
        tap(row(list, 0).findViewById(R.id.userTaskHandUpAgain));
        // Resubmitting starts TaskDetailsActivity, which is built from the started intent so it
        // gets the same extras.
        TaskDetailsActivity again = Robolectric.buildActivity(TaskDetailsActivity.class,
                started(TaskDetailsActivity.class.getName())).setup().get();
        ((TextView) again.findViewById(R.id.user_et_order)).setText("1002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(again.findViewById(R.id.merchant_iv_add));
        pick(again, "again.png");
        // The new picture must finish uploading, shown by its toast, before submitting.
        idleUntil(() -> toastIs("上传成功"));
        tap(again.findViewById(R.id.tv_submit));
        // Order number 1002 replaces the proof detail, and the commit status returns to 0.
        idleUntil(() -> "1002".equals(server.enrolment(rejected, nUserId).detail));
        assertEquals(0, server.enrolment(rejected, nUserId).commitStatus);

        ((TabLayout) tasks.findViewById(R.id.userTaskTabLayout)).getTabAt(0).select();
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && "申请任务".equals(text(row(list, 0), R.id.userTaskTitle)));
        tap(row(list, 0).findViewById(R.id.userTaskCancelTv));
        // Cancelling from tab 0 deletes the enrolment, so enrolment returns null.
        idleUntil(() -> server.enrolment(applied, nUserId) == null);
    }

    @Test
    public void reviewApplicationsOneByOneAndInABatch() throws Exception {
        String merchant = newAccount();
        int task = publish(merchant, 1, "商品任务");
        // Four users are enrolled on one task directly through the server.
        int[] users = new int[4];
        for (int i = 0; i < users.length; i++) {
            users[i] = server.account(newAccount()).nId;
            server.enrollTask(task, users[i]);
        }
        View page = merchantPage(merchant);
        tap(page.findViewById(R.id.applyCheck));
        CheckApplyActivity review = open(CheckApplyActivity.class);
        RecyclerView list = review.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 4);

        // Row 0 is passed and row 1 refused, each through a confirm dialog, and both lead to
        // MerchantPassActivity.
        tap(row(list, 0).findViewById(R.id.tv_yes));
        assertEquals("取消", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.merchant_btn_0));
        confirmDialog();
        started(MerchantPassActivity.class.getName());
        tap(row(list, 1).findViewById(R.id.tv_no));
        confirmDialog();
        started(MerchantPassActivity.class.getName());
        // Which user sits on which row is not fixed, so the check counts statuses instead: exactly
        // one at 1 (passed) and one at 2 (refused).
        int passed = 0, refused = 0;
        for (int nUserId : users) {
            if (server.enrolment(task, nUserId).status == 1) passed++;
            if (server.enrolment(task, nUserId).status == 2) refused++;
        }
        assertEquals(1, passed);
        assertEquals(1, refused);

        ((SmartRefreshLayout) review.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        // After a refresh, only the two pending applications remain.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        View batchBar = review.findViewById(R.id.cl_checkAll);
        tap(review.findViewById(R.id.tv_batch));
        tap(batchBar.findViewById(R.id.tv_yes));
        // In batch mode, approving with nothing checked is refused. The check-all box selects
        // both, and after confirming, the pass screen's hint mentions 2 and no applicant is left
        // at status 0.
        assertTrue(toastIs("请选择待审核的任务"));
        tap(batchBar.findViewById(R.id.merchant_cb_check));
        tap(batchBar.findViewById(R.id.tv_yes));
        confirmDialog();
        MerchantPassActivity done = open(MerchantPassActivity.class);
        assertTrue(text(done.getWindow().getDecorView(), R.id.merchant_tv_hint).contains("2"));
        for (int nUserId : users) {
            assertTrue(server.enrolment(task, nUserId).status != 0);
        }
    }

    @Test
    public void reviewProofsPassPaysTheCommissionAndRejectTellsTheUserWhy() throws Exception {
        String merchant = newAccount();
        int task = publish(merchant, 3, "点赞任务");
        String paid = newAccount();
        String refused = newAccount();
        for (String phone : new String[]{paid, refused}) {
            int nUserId = server.account(phone).nId;
            server.enrollTask(task, nUserId);
            // Two users upload proofs with no order number. A third user only enrolls and uploads
            // nothing.
            server.upTask(task, nUserId, server.baseUrl() + "avatar/default.png", null);
        }
        String idle = newAccount();
        server.enrollTask(task, server.account(idle).nId);
        // Examining commit id 0 is refused as a missing record, and the user with no upload still
        // has a balance of 0.
        assertTrue(TestSupport.post("shopTask/examineTask", "taskCommitIds", "0", "status", "1",
                "shopUserId", String.valueOf(server.account(merchant).nId)).contains("提交记录不存在"));
        assertEquals(0.0, server.account(idle).investMoney, 0);
        View page = merchantPage(merchant);
        tap(page.findViewById(R.id.checkTask));
        CheckActivity review = open(CheckActivity.class);
        RecyclerView list = review.findViewById(R.id.recyclerView);
        // Only the two uploaded proofs are listed.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);

        int first = server.account(paid).nId;
        int second = server.account(refused).nId;
        tap(row(list, 0).findViewById(R.id.tv_yes));
        confirmDialog();
        // Row order is not fixed, so the payee is whichever user reached commit status 1. That
        // user's balance must equal the task's discountUnitPrice, within 0.001.
        idleUntil(() -> server.enrolment(task, first).commitStatus == 1 || server.enrolment(task, second).commitStatus == 1);
        String payee = server.enrolment(task, first).commitStatus == 1 ? paid : refused;
        String other = payee.equals(paid) ? refused : paid;
        assertEquals(server.task(task).discountUnitPrice, server.account(payee).investMoney, 0.001);

        ((SmartRefreshLayout) review.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        // After a refresh, one row remains: the other user's proof.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        View refusedRow = row(list, 0);
        tap(refusedRow.findViewById(R.id.tv_no));
        confirmDialog();
        MerchantRejectActivity reject = open(MerchantRejectActivity.class);
        RecyclerView reasons = reject.findViewById(R.id.recyclerView);
        idleUntil(() -> reasons.getAdapter().getItemCount() > 0);
        tap(reject.findViewById(R.id.tv_btn_check));
        assertTrue(toastIs("请选择或输入驳回原因"));
        // With no reason chosen, the reject screen refuses to submit. One preset reason is then
        // checked and text is also typed.
        tap(row(reasons, 0).findViewById(R.id.merchant_cb_reject));
        ((TextView) reject.findViewById(R.id.et_reject)).setText("订单号不对");
        tap(reject.findViewById(R.id.tv_btn_check));
        int otherId = server.account(other).nId;
        idleUntil(() -> server.enrolment(task, otherId).commitStatus == 2);
        // The stored failReason is only the typed text, and the commit status is 2.
        assertEquals("订单号不对", server.enrolment(task, otherId).failReason);
    }

    @Test
    public void publishedTasksDetailRaiseAndClose() throws Exception {
        String merchant = newAccount();
        int nId = server.account(merchant).nId;
        // Credits the merchant 10 through an order and its notification, as credit does in
        // MoneyJobsTest.
        TestSupport.post("pay/appPay", "nUserId", String.valueOf(nId), "money", "10", "payChannel", "1");
        server.alipayNotify(server.lastOrder(nId).outTradeNo);
        int task = publish(merchant, 4, "推广任务");
        int[] paid = new int[2];
        for (int i = 0; i < paid.length; i++) {
            TestSupport.post("taskCenter/publishTask", "nUserId", String.valueOf(nId), "taskClassifyId", "2",
                    "title", "待审任务" + i, "context", "说明", "unitPrice", "0.5", "total", "10");
            paid[i] = server.tasks().get(server.tasks().size() - 1).taskId;
        }
        assertEquals(0.0, server.account(merchant).investMoney, 0.001);
        // Newly paid tasks are kept out of the public list until reviewed.
        assertFalse(TestSupport.post("taskCenter/listTask", "perPage", "100").contains("待审任务"));
        // paid[1] is refused with a reason, and paid[0] stays under review.
        server.reviewTask(paid[1], false, "图片不清晰");
        View page = merchantPage(merchant);
        tap(page.findViewById(R.id.generalizeTask));
        MyGeneralizeActivity mine = open(MyGeneralizeActivity.class);
        RecyclerView list = mine.findViewById(R.id.myGeneralizeRecycler);
        // The default tab shows only paid[0], with a cancel-review button. Cancelling empties the
        // tab, shows its empty view and sets status 4.
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && "待审任务0".equals(text(row(list, 0), R.id.generalizeTaskTitle)));
        assertEquals("取消审核", text(row(list, 0), R.id.generalizeTaskCancelTaskBtn));
        tap(row(list, 0).findViewById(R.id.generalizeTaskCancelTaskBtn));
        View noneUnderReview = mine.findViewById(R.id.myGeneralizeEmptyView);
        idleUntil(() -> list.getAdapter().getItemCount() == 0 && noneUnderReview.getVisibility() == View.VISIBLE);
        assertEquals(4, server.task(paid[0]).status);
        ((TabLayout) mine.findViewById(R.id.myGeneralizeTabLayout)).getTabAt(2).select();
        // Tab 2 lists paid[1] with its reason and a re-edit button. The balance is back to 10,
        // because the 5 for each of the two tasks has been returned.
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && "图片不清晰".equals(text(row(list, 0), R.id.failureReason)));
        assertEquals(10.0, server.account(merchant).investMoney, 0.001);
        assertEquals("重新编辑", text(row(list, 0), R.id.generalizeTaskFailureBtn));
        ((TabLayout) mine.findViewById(R.id.myGeneralizeTabLayout)).getTabAt(1).select();
        // Tab 1 lists the download task, and tapping its row opens its detail.
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && "推广任务".equals(text(row(list, 0), R.id.generalizeTaskTitle)));

        tap(row(list, 0));
        GeneralizeDetailActivity detail = open(GeneralizeDetailActivity.class);
        idleUntil(() -> "推广任务".equals(text(detail.getWindow().getDecorView(), R.id.generalizeDetailTaskTitle)));

        tap(row(list, 0).findViewById(R.id.generalizeTaskUpdatePriceBtn));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View raise = popup.getContentView();
        tap(raise.findViewById(R.id.merchant_tv_pay_nowBtn));
        // The raise popup first refuses an empty increment and then refuses until the agreement
        // box is checked. After that, the unit price rises above 10 and the balance falls from 10
        // to 6.
        assertTrue(toastIs("单价增量不允许为空"));
        ((TextView) raise.findViewById(R.id.inputNum)).setText("0.2");
        tap(raise.findViewById(R.id.merchant_tv_pay_nowBtn));
        assertTrue(toastIs("需同意相关协议之后才可以进行下一步操作！"));
        tap(raise.findViewById(R.id.merchant_cb_agreement));
        tap(raise.findViewById(R.id.merchant_tv_pay_nowBtn));
        idleUntil(() -> server.task(task).unitPrice > 10);
        assertEquals(6.0, server.account(merchant).investMoney, 0.001);

        tap(row(list, 0).findViewById(R.id.generalizeTaskUpdateNumBtn));
        View more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) more.findViewById(R.id.inputNum)).setText("10");
        tap(more.findViewById(R.id.merchant_tv_pay_nowBtn));
        // Adding 10 to the count starts the recharge screen, and the total is asserted as 20.
        started(ShiftMoneyIntoActivity.class.getName());
        assertEquals(20, server.task(task).total);

        double before = server.account(merchant).investMoney;
        tap(row(list, 0).findViewById(R.id.generalizeTaskCancelTaskBtn));
        // Closing sets status 4, removes the row from the tab and raises the balance above its
        // value before closing.
        idleUntil(() -> server.task(task).status == 4);
        idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(server.account(merchant).investMoney > before);

        // "再推一次" of the closed download task (the oldest row) opens its publishing screen with the old values.
        ((TabLayout) mine.findViewById(R.id.myGeneralizeTabLayout)).getTabAt(4).select();
        // In the closed tab, the download task is the last row. Its price button opens
        // MerchantAppPromotionActivity filled with the old title, one tag and the download
        // address.
        idleUntil(() -> list.getAdapter().getItemCount() > 0 && "推广任务".equals(text(row(list, list.getAdapter().getItemCount() - 1), R.id.generalizeTaskTitle)));
        tap(row(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.generalizeTaskUpdatePriceBtn));
        MerchantAppPromotionActivity again = open(MerchantAppPromotionActivity.class);
        ViewGroup tags = again.findViewById(R.id.merchant_tagFlowLayout);
        idleUntil(() -> "推广任务".equals(text(again.getWindow().getDecorView(), R.id.merchant_et_title)) && tags.getChildCount() == 1);
        assertEquals(server.baseUrl() + "download/app.apk", text(again.getWindow().getDecorView(), R.id.merchant_et_download));
        ((TextView) again.findViewById(R.id.merchant_include_money_1).findViewById(R.id.merchant_et_money_count)).setText("15");
        // The count is set to 15 and a new picture is uploaded. The balance is noted before
        // payAgreed pays.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(again.findViewById(R.id.merchant_iv_add));
        pick(again, "again.png");
        idleUntil(() -> toastIs("上传成功"));
        double closed = server.account(merchant).investMoney;
        payAgreed(again);
        started(MerchantPaySuccessActivity.class.getName());
        // The newest task is the copy: type 4, total 15, the old download address and the default
        // avatar as logo. The balance fell by exactly unitPrice × 15.
        StubServer.Task republished = server.tasks().get(server.tasks().size() - 1);
        assertEquals(4, republished.taskClassifyId);
        assertEquals(15, republished.total);
        assertEquals(server.baseUrl() + "download/app.apk", republished.downloadUrl);
        assertEquals(server.baseUrl() + "avatar/default.png", republished.logo);
        assertEquals(closed - republished.unitPrice * 15, server.account(merchant).investMoney, 0.001);
        server.reviewTask(republished.taskId, true, null);
        // Once approved, the copy appears in the merchant's status-1 list.
        assertTrue(TestSupport.post("taskCenter/listTask", "nUserId", String.valueOf(nId), "status", "1").contains("推广任务"));
    }
}
