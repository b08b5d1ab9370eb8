/*
 * Robolectric tests of the merchant home tab. Each test seeds tasks with pending proofs on the
 * StubServer, logs in as the merchant, routes to MerchantMainActivity through ARouter, and builds
 * it from the intent the routing started. page finds a category's list inside the nested
 * TaskListFragments, rows forces a full layout and counts proof rows, and row finds one sender's
 * row. The second test swaps the category endpoint for one returning an empty list, and puts the
 * original back in a finally block.
 */
package com.veldezo.neighbour.merchant_home;

import static com.veldezo.neighbour.TestSupport.idleUntil;
import static com.veldezo.neighbour.TestSupport.logIn;
import static com.veldezo.neighbour.TestSupport.newAccount;
import static com.veldezo.neighbour.TestSupport.started;
import static com.veldezo.neighbour.TestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.veldezo.neighbour.TestSupport;
import com.veldezo.neighbour.cloud.mvp.ui.activity.MerchantMainActivity;
import com.veldezo.neighbour.merchant_home.mvp.ui.activity.MerchantPassActivity;
import com.veldezo.neighbour.merchant_home.mvp.ui.activity.MerchantRejectActivity;
import com.veldezo.neighbour.merchant_home.mvp.ui.fragment.TaskListFragment;
import com.veldezo.neighbour.server.StubServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeSet;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The merchant's home tab: per category, the proofs waiting for review, passed or rejected. */
@RunWith(RobolectricTestRunner.class)
public class MerchantHomeJobsTest {

    private final StubServer server = TestSupport.server();

    @After
    public void tearDown() throws Exception {
        TestSupport.reset();
    }

    /** A task of the merchant in this category with a proof waiting from each of these users. */
    private int taskWithProofs(String merchant, int taskClassifyId, int... users) {
        // publish returns the new task's id; the title is built from the category number.
        int taskId = TestSupport.publish(merchant, taskClassifyId, "任务" + taskClassifyId);
        for (int nUserId : users) {
            server.enrollTask(taskId, nUserId);
            // Category 1 tasks have each enrolment approved before the proof is uploaded; other
            // categories upload directly.
            if (taskClassifyId == 1) server.examineTaskEnroll(taskId, nUserId, true);
            // The proof image points at an image the stub server serves.
            server.upTask(taskId, nUserId, server.baseUrl() + "avatar/default.png", null);
        }
        return taskId;
    }

    private static RecyclerView page(MerchantMainActivity main, int taskClassifyId) {
        // Searches the child fragments of every top-level fragment and returns null until the page
        // for that category exists, which callers poll for.
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                // A TaskListFragment is matched by its TASK_CLASSIFY argument.
                if (f instanceof TaskListFragment && f.getArguments().getInt("TASK_CLASSIFY") == taskClassifyId) {
                    return f.getView().findViewById(R.id.recyclerView);
                }
            }
        }
        return null;
    }

    /** The number of proof rows the list shows (Paginate adds a loading row). */
    private static int rows(RecyclerView list) {
        // A 20000-pixel-tall layout lets the RecyclerView attach every row as a child, so counting
        // children counts all rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows with a tv_user view count, which skips the loading row.
            if (list.getChildAt(i).findViewById(R.id.tv_user) != null) rows++;
        }
        return rows;
    }

    /** The row showing this sender's proof. */
    private static View row(RecyclerView list, String sender) {
        // Called for its layout side effect, so that every row is a child before the search.
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView user = list.getChildAt(i).findViewById(R.id.tv_user);
            if (user != null && sender.equals(user.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no row of " + sender);
    }

    private static void confirm() {
        // merchant_btn_1 is the confirm button on the most recent dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.merchant_btn_1));
    }

    @Test
    public void proofsByCategoryPassOneRejectOneAndPassTheRestInABulkDeal() throws Exception {
        String merchant = newAccount();
        String[] senders = {newAccount(), newAccount(), newAccount(), newAccount()};
        int[] ids = new int[senders.length];
        for (int i = 0; i < ids.length; i++) ids[i] = server.account(senders[i]).nId;
        int goods = taskWithProofs(merchant, 1, ids[0], ids[1], ids[2]);
        // A category 3 proof that the bulk pass on the category 1 page must leave pending.
        int article = taskWithProofs(merchant, 3, ids[3]);
        logIn(merchant);
        ARouter.getInstance().build("/merchant/MainActivity").navigation(RuntimeEnvironment.getApplication());
        MerchantMainActivity main = Robolectric.buildActivity(MerchantMainActivity.class,
                started(MerchantMainActivity.class.getName())).setup().get();
        idleUntil(() -> page(main, 1) != null && rows(page(main, 1)) == 3);
        RecyclerView list = page(main, 1);

        // Rejecting only opens the reject screen with the commit id; the proof stays pending,
        // which is why it is checked again in the bulk step.
        tap(row(list, senders[0]).findViewById(R.id.tv_no));
        confirm();
        Intent reject = started(MerchantRejectActivity.class.getName());
        assertEquals(String.valueOf(server.enrolment(goods, ids[0]).taskCommitId), reject.getStringExtra("task_commitId"));

        tap(row(list, senders[1]).findViewById(R.id.tv_yes));
        confirm();
        // A single pass sends a count of 1, sets commitStatus to 1 on the server and drops the
        // list to two rows.
        assertEquals(1, started(MerchantPassActivity.class.getName()).getIntExtra("task_number", 0));
        assertEquals(1, server.enrolment(goods, ids[1]).commitStatus);
        idleUntil(() -> rows(list) == 2);

        View bar = main.findViewById(R.id.merchant_cl);
        tap(main.findViewById(R.id.tv_batch));
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The select-all box checks both remaining proofs.
        tap(bar.findViewById(R.id.merchant_cb_check));
        tap(bar.findViewById(R.id.tv_no));
        // The ids arrive comma-joined in no fixed order, so both sides are compared as sets.
        String checked = started(MerchantRejectActivity.class.getName()).getStringExtra("task_commitId");
        assertEquals(new TreeSet<>(Arrays.asList(String.valueOf(server.enrolment(goods, ids[0]).taskCommitId),
                String.valueOf(server.enrolment(goods, ids[2]).taskCommitId))), new TreeSet<>(Arrays.asList(checked.split(","))));
        tap(bar.findViewById(R.id.tv_yes));
        assertEquals("已选中2个任务，确定要处理吗？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.merchant_iv_task_number)).getText().toString());
        confirm();
        assertEquals(2, started(MerchantPassActivity.class.getName()).getIntExtra("task_number", 0));
        assertEquals(1, server.enrolment(goods, ids[0]).commitStatus);
        assertEquals(1, server.enrolment(goods, ids[2]).commitStatus);
        // 0 shows the category 3 proof was untouched.
        assertEquals(0, server.enrolment(article, ids[3]).commitStatus);
        idleUntil(() -> rows(list) == 0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void withNoCategoryTheBarStillSwitchesTheBulkDeal() throws Exception {
        // Reflection reads the private routes map to keep the original endpoint for the restore.
        Field routes = StubServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        StubServer.Endpoint categories = ((Map<String, StubServer.Endpoint>) routes.get(server)).get("sys/listTaskClassify");
        server.route("sys/listTaskClassify", params -> StubServer.Reply.ok("查询成功", new ArrayList<>()));
        try {
            logIn(newAccount());
            ARouter.getInstance().build("/merchant/MainActivity").navigation(RuntimeEnvironment.getApplication());
            MerchantMainActivity main = Robolectric.buildActivity(MerchantMainActivity.class,
                    started(MerchantMainActivity.class.getName())).setup().get();
            ViewPager pages = main.findViewById(R.id.tabs_viewpager);
            // A set adapter shows the pager was built even though it has no pages.
            idleUntil(() -> pages.getAdapter() != null);
            tap(main.findViewById(R.id.tv_batch));
            assertEquals(View.VISIBLE, main.findViewById(R.id.merchant_cl).getVisibility());
        } finally {
            // Restored in finally so that later tests on the shared server get categories again.
            server.route("sys/listTaskClassify", categories);
        }
    }
}
