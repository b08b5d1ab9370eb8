/*
 * Drives the user's home screen end to end under Robolectric: each test creates accounts and tasks
 * on the StubServer from TestSupport, logs in through the real screens, then clicks views and
 * checks either the UI or the server's records of enrolments and uploads. The private helpers find
 * a category page in the home pager, lay out a RecyclerView so its rows exist, and read or tap one
 * row. A screen started by a click is rebuilt from its recorded Intent with
 * Robolectric.buildActivity, so each step checks both the Intent and the next screen. tearDown
 * calls TestSupport.reset after every test, and the version test also puts the server's version
 * back itself.
 */
package com.veldezo.neighbour.user_home;

import static com.veldezo.neighbour.TestSupport.awaitInstaller;
import static com.veldezo.neighbour.TestSupport.idleUntil;
import static com.veldezo.neighbour.TestSupport.logIn;
import static com.veldezo.neighbour.TestSupport.newAccount;
import static com.veldezo.neighbour.TestSupport.publish;
import static com.veldezo.neighbour.TestSupport.started;
import static com.veldezo.neighbour.TestSupport.toastIs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldezo.neighbour.TestSupport;
import com.veldezo.neighbour.cloud.mvp.ui.activity.LoginActivity;
import com.veldezo.neighbour.cloud.mvp.ui.activity.MainActivity;
import com.veldezo.neighbour.server.StubServer;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.WriteAliNameActivity;
import com.veldezo.neighbour.user_home.mvp.ui.activity.LatestTaskActivity;
import com.veldezo.neighbour.user_home.mvp.ui.activity.NewStrategyActivity;
import com.veldezo.neighbour.user_home.mvp.ui.activity.TaskDetailsActivity;
import com.veldezo.neighbour.user_home.mvp.ui.adapter.TaskClassifyPagerAdapter;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.jpush.JPushCustomMessageReceiver;
import me.jessyan.armscomponent.commonservice.user_home.service.UserHomeInfoService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The user's main screen and the user_home jobs, from the login screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserHomeJobsTest {

    /**
     * Tests add accounts, tasks and version data to this server, then read enrolments and uploads
     * back from it to check what the app sent.
     */
    private final StubServer server = TestSupport.server();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        // Runs after every test, failing ones included, so state that one test leaves in
        // TestSupport is cleared before the next test starts.
        TestSupport.reset();
    }

    /** The page of one category, once the home tab has its categories. */
    private static Fragment page(MainActivity main, int position) {
        ViewPager pager = main.findViewById(R.id.tabs_viewpager);
        // The pager gets its adapter only once the home tab has loaded its categories, so no page
        // can be selected before that.
        idleUntil(() -> pager.getAdapter() != null);
        pager.setCurrentItem(position);
        // The fragment is taken from the adapter rather than from the pager, and the wait below
        // ends only once this instance has a view, so the helper relies on getItem giving back the
        // page the pager shows.
        Fragment page = ((TaskClassifyPagerAdapter) pager.getAdapter()).getItem(position);
        idleUntil(() -> page.getView() != null);
        return page;
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    private static String rowTitle(RecyclerView list, int position) {
        // Under Robolectric the list has no size of its own; laying it out at 1080 by 20000 pixels
        // binds enough rows for findViewHolderForAdapterPosition, which gives null for rows that
        // are not laid out, to find the one asked for.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.user_tv_title)).getText().toString();
    }

    /**
     * A viewId of 0 clicks the whole row, and any other id clicks that child of the row; the same
     * layout as in rowTitle comes first so that the holder exists.
     */
    private static void tapRow(RecyclerView list, int position, int viewId) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        // The condition is true from the start, so this call is made for idleUntil's own work
        // after the click, not to wait for a state.
        idleUntil(() -> true);
    }

    @Test
    public void browseTasksByCategoryWithRefreshAndLoadMore() throws Exception {
        String merchant = newAccount();
        publish(merchant, 1, "商品甲");
        publish(merchant, 1, "商品乙");
        // Eleven type 4 tasks are one more than the ten rows the apps page shows first, so the
        // load-more below has exactly one row to add.
        for (int i = 1; i <= 11; i++) publish(merchant, 4, "应用" + i);
        MainActivity main = logIn(newAccount());

        // The test pairs pager position 0 with tasks published as type 1 and position 1 with tasks
        // published as type 4.
        Fragment goods = page(main, 0);
        RecyclerView goodsList = list(goods.getView());
        idleUntil(() -> goodsList.getAdapter().getItemCount() >= 2);
        // Rows come newest first: 商品乙 was published after 商品甲, so it sits at row 0.
        assertEquals("商品乙", rowTitle(goodsList, 0));
        assertEquals("商品甲", rowTitle(goodsList, 1));

        Fragment apps = page(main, 1);
        RecyclerView appList = list(apps.getView());
        SmartRefreshLayout appRefresh = apps.getView().findViewById(R.id.swipeRefreshLayout);
        // Waiting for the loading flag to clear as well makes sure the first page has finished
        // before autoLoadMore is called.
        idleUntil(() -> appList.getAdapter().getItemCount() == 10 && !appRefresh.isLoading());
        assertEquals("应用11", rowTitle(appList, 0));
        appRefresh.autoLoadMore();
        idleUntil(() -> appList.getAdapter().getItemCount() > 10 && !appRefresh.isLoading());
        // A refresh goes back to the first page, so the count drops from 11 to 10 again.
        appRefresh.autoRefresh();
        idleUntil(() -> appList.getAdapter().getItemCount() == 10 && !appRefresh.isRefreshing());

        // No tasks are published for position 3, so that page shows its no-data view over an empty
        // list.
        Fragment empty = page(main, 3);
        View noData = empty.getView().findViewById(R.id.noDateLayout);
        idleUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(0, list(empty.getView()).getAdapter().getItemCount());
    }

    @Test
    public void latestTasksAndTheGuideOpenFromTheHomeHeader() throws Exception {
        String merchant = newAccount();
        publish(merchant, 4, "最新应用");
        MainActivity main = logIn(newAccount());
        View header = page(main, 0).getView();
        assertEquals(View.VISIBLE, header.findViewById(R.id.cardView).getVisibility());

        // The click only records an Intent, so the test builds LatestTaskActivity from that Intent
        // to check the screen it opens.
        header.findViewById(R.id.user_iv_task_0).performClick();
        Intent latest = started(LatestTaskActivity.class.getName());
        LatestTaskActivity latestTasks = Robolectric.buildActivity(LatestTaskActivity.class, latest).setup().get();
        RecyclerView rows = list(latestTasks.getWindow().getDecorView());
        idleUntil(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals("最新应用", rowTitle(rows, 0));
        tapRow(rows, 0, 0);
        // A task published as type 4 is expected to open its details with task_template_id 2.
        assertEquals(2, started(TaskDetailsActivity.class.getName()).getIntExtra("task_template_id", -1));

        header.findViewById(R.id.user_iv_task_3).performClick();
        Intent guide = started(NewStrategyActivity.class.getName());
        NewStrategyActivity strategy = Robolectric.buildActivity(NewStrategyActivity.class, guide).setup().get();
        // The guide screen is expected to list seven entries, whatever tasks exist.
        assertEquals(7, ((RecyclerView) strategy.findViewById(R.id.strategyRecycle)).getAdapter().getItemCount());
    }

    @Test
    public void applyForATaskAndItsRules() throws Exception {
        String merchant = newAccount();
        // The merchant logs in first, to check that its own task can be neither applied for nor
        // chatted about.
        int ownTask = publish(merchant, 1, "自己的商品");
        int download = publish(merchant, 4, "下载任务");
        MainActivity own = logIn(merchant);
        RecyclerView ownList = list(page(own, 0).getView());
        idleUntil(() -> ownList.getAdapter().getItemCount() > 0);
        tapRow(ownList, 0, R.id.user_tv_try);
        assertTrue(toastIs("不可报名自己的任务"));
        tapRow(ownList, 0, R.id.user_tv_chat);
        assertTrue(toastIs("不能和自己聊天"));

        String user = newAccount();
        // The server's numeric id for the account, used below to look up this user's enrolment in
        // a task.
        int nUserId = server.account(user).nId;
        MainActivity main = logIn(user);
        RecyclerView goods = list(page(main, 0).getView());
        idleUntil(() -> goods.getAdapter().getItemCount() > 0);
        // No Taobao member name yet: 试试 opens its screen, and nothing is applied.
        tapRow(goods, 0, R.id.user_tv_try);
        assertNull(server.enrolment(ownTask, nUserId));
        WriteAliNameActivity taobao = Robolectric.buildActivity(WriteAliNameActivity.class,
                started(WriteAliNameActivity.class.getName())).setup().get();
        ((TextView) taobao.findViewById(com.veldezo.neighbour.merchant_my.R.id.userNameEdit)).setText("tb_user");
        // Saving the member name is expected to close the screen, and the test waits for that
        // before it taps 试试 again.
        taobao.findViewById(com.veldezo.neighbour.merchant_my.R.id.saveUserNameButton).performClick();
        idleUntil(taobao::isFinishing);
        // With it, 试试 applies and opens the details for the proof.
        tapRow(goods, 0, R.id.user_tv_try);
        assertEquals(ownTask, started(TaskDetailsActivity.class.getName()).getIntExtra("TASK_ID", 0));
        assertNotNull(server.enrolment(ownTask, nUserId));

        // A tap on the row opens the details to apply from ("去报名").
        int other = publish(merchant, 1, "另一商品");
        ((SmartRefreshLayout) page(main, 0).getView().findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        // The list was loaded before this task was published, so the refresh above must bring it
        // to row 0 as the newest task.
        idleUntil(() -> "另一商品".equals(rowTitle(goods, 0)));
        tapRow(goods, 0, 0);
        Intent details = started(TaskDetailsActivity.class.getName());
        // Unlike 试试, the row tap only opens the details; the enrolment for this task is checked
        // after 去报名 has been pressed.
        TaskDetailsActivity apply = Robolectric.buildActivity(TaskDetailsActivity.class, details).setup().get();
        TextView submit = apply.findViewById(R.id.tv_submit);
        assertEquals("去报名", submit.getText().toString());
        submit.performClick();
        idleUntil(apply::isFinishing);
        // Applying from the details is expected to close the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        assertNotNull(server.enrolment(other, nUserId));

        // A task of another kind is taken with a tap, and its details open for the proof.
        RecyclerView apps = list(page(main, 1).getView());
        idleUntil(() -> apps.getAdapter().getItemCount() > 0);
        tapRow(apps, 0, 0);
        Intent proof = started(TaskDetailsActivity.class.getName());
        // The apps page holds only the download task, the one type 4 task published here, so row 0
        // is that task.
        assertEquals(download, proof.getIntExtra("TASK_ID", 0));
        assertNotNull(server.enrolment(download, nUserId));
    }

    @Test
    public void taskDetailsAndProofWithUploadedScreenshots() throws Exception {
        String merchant = newAccount();
        int task = publish(merchant, 1, "订单任务");
        String user = newAccount();
        int nUserId = server.account(user).nId;
        // Enrols through the API and approves on the server, so the test starts from an accepted
        // task without going through the apply screens.
        TestSupport.post("userTask/enrollTask", "taskId", String.valueOf(task), "nUserId", String.valueOf(nUserId), "source", "0");
        server.examineTaskEnroll(task, nUserId, true);
        logIn(user);

        // Opened as the user's task list opens an accepted task.
        ARouter.getInstance().build("/user_home/TaskDetailsActivity").withInt("TASK_ID", task)
                .withInt("task_type", 1).withInt("task_template_id", 1).navigation(app);
        Intent opened = started(TaskDetailsActivity.class.getName());
        TaskDetailsActivity details = Robolectric.buildActivity(TaskDetailsActivity.class, opened).setup().get();
        TextView title = details.findViewById(R.id.user_tv_title);
        // The title only appears once the task has loaded, so the test waits for it before reading
        // the other fields.
        idleUntil(() -> "订单任务".equals(title.getText().toString()));
        assertEquals("说明 订单任务", ((TextView) details.findViewById(R.id.user_tv_details)).getText().toString());

        // Submit checks the order number before the screenshots, so the first toast asks for the
        // number and the second, after one is typed, asks for a screenshot.
        details.findViewById(R.id.tv_submit).performClick();
        assertTrue(toastIs("请输入订单编号"));
        ((TextView) details.findViewById(R.id.user_et_order)).setText("20261215001");
        details.findViewById(R.id.tv_submit).performClick();
        assertTrue(toastIs("请上传截图"));

        // Storage permission is granted first so that tapping the add button goes on to the
        // picker.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The upload token has to be in place before a picked image is uploaded, so the test waits
        // for it before adding one.
        TestSupport.awaitUploadToken(details);
        details.findViewById(R.id.merchant_iv_add).performClick();
        idleUntil(() -> true);
        // The add button starts an activity for a result, and the test answers that request itself
        // with a file Uri.
        Intent picker = shadowOf(details).getNextStartedActivityForResult().intent;
        File shot = new File(app.getCacheDir(), "shot.png");
        // Four bytes are written so that the upload stored on the server can be checked by its
        // length.
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        shadowOf(details).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        idleUntil(() -> toastIs("上传成功"));

        details.findViewById(R.id.tv_submit).performClick();
        idleUntil(details::isFinishing);
        StubServer.Enrolment proof = server.enrolment(task, nUserId);
        assertEquals("20261215001", proof.detail);
        assertEquals(1, proof.images.size());
        // Each image is stored as a URL under the server's base URL; stripping that prefix gives
        // the key of the stored upload, whose four bytes match the file written above.
        String key = proof.images.get(0).substring(server.baseUrl().length());
        assertEquals(4, server.upload(key).length);
    }

    @Test
    public void companionAppIsLaunchedOrDownloaded() throws Exception {
        MainActivity main = logIn(newAccount());
        View header = page(main, 0).getView();
        // Without the companion package installed, this shortcut shows a dialog whose first button
        // starts the download.
        header.findViewById(R.id.user_iv_task_1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(me.jessyan.armscomponent.commonres.R.id.merchant_btn_1).performClick();
        Intent installer = awaitInstaller();
        // The file named by the installer Intent's last path segment is expected under
        // cacheDir/download and must not be empty.
        File apk = new File(app.getCacheDir(), "download/" + installer.getData().getLastPathSegment());
        assertTrue(apk.length() > 0);

        android.content.pm.PackageInfo companion = new android.content.pm.PackageInfo();
        companion.packageName = "com.linjia.application";
        // Registering the package together with a launcher activity for it makes the same shortcut
        // launch the app instead of offering the download.
        shadowOf(app.getPackageManager()).installPackage(companion);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.linjia.application");
        android.content.pm.ResolveInfo entry = new android.content.pm.ResolveInfo();
        entry.activityInfo = new android.content.pm.ActivityInfo();
        entry.activityInfo.packageName = "com.linjia.application";
        entry.activityInfo.name = "com.linjia.application.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, entry);
        header.findViewById(R.id.user_iv_task_1).performClick();
        started("com.linjia.application.Main");
    }

    @Test
    public void newerVersionOnTheServerOffersTheUpdateOnTheFirstHomeLoad() throws Exception {
        // A server version of 9.9.9 counts as newer than the app's, so the first home load shows
        // the update dialog with the notes 修复问题.
        server.setVersion(0, "9.9.9", "修复问题");
        try {
            MainActivity main = logIn(newAccount());
            page(main, 0);
            idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("修复问题", ((TextView) dialog.findViewById(me.jessyan.armscomponent.commonres.R.id.merchant_iv_task_number)).getText().toString());
            dialog.findViewById(me.jessyan.armscomponent.commonres.R.id.merchant_btn_1).performClick();
            awaitInstaller();
        } finally {
            // Put back in finally, so the newer version does not outlast this test even when an
            // assertion fails.
            server.setVersion(0, "1.0.0", "");
        }
    }

    @Test
    public void pushOpensTheMainScreenForASavedUserElseTheLogin() throws Exception {
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.NOTIFICATION_ID", 1);
        // With no cached user, opening a notification is expected to lead to the login screen.
        App.cachedUser = null;
        new JPushCustomMessageReceiver().onReceive(app, opened);
        started(LoginActivity.class.getName());

        logIn(newAccount());
        // After a login, the same notification opens MainActivity, and the test expects an extra
        // named 123 with the value 123 on it.
        new JPushCustomMessageReceiver().onReceive(app, opened);
        Intent main = started(MainActivity.class.getName());
        assertEquals(123, main.getIntExtra("123", 0));
    }

    @Test
    public void homeInfoProviderNamesTheTab() throws Exception {
        MainActivity main = logIn(newAccount());
        // The service is found through ARouter by its interface, and its value must match both the
        // string resource and the text of the tab title.
        String name = ARouter.getInstance().navigation(UserHomeInfoService.class).getUserHomeData().getValue();
        assertEquals(app.getString(R.string.public_name_user_home), name);
        TextView tabTitle = main.findViewById(me.jessyan.armscomponent.commonres.R.id.title);
        assertEquals(name, tabTitle.getText().toString());
    }
}
