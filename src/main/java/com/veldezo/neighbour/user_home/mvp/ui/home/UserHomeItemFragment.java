/*
 * Shows the task list for one classify id passed in through the fragment arguments. initData reads
 * the id, shows the header card and runs the update check only for id 1, wires up the injected
 * adapter and the refresh callbacks, then requests the first page. Presenter callbacks drive the
 * refresh layout, the empty view and the dialogs. Item clicks branch on task type and on which
 * view was tapped, and lead to chat, applying, a details screen or a presenter detail request.
 * Each click stores currentTask and selectedPosition, and onActivityResult reads them back for
 * request code 6001.
 */
package com.veldezo.neighbour.user_home.mvp.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.e;
import com.vondear.rxtool.g;
import com.vondear.rxtool.n;
import com.vondear.rxtool.u;
import com.veldezo.neighbour.user_home.R;
import com.veldezo.neighbour.user_home.di.UserHomeComponentImpl;
import com.veldezo.neighbour.user_home.mvp.contract.TaskContract;
import com.veldezo.neighbour.user_home.mvp.presenter.UserHomePresenter;
import com.veldezo.neighbour.user_home.mvp.ui.adapter.TaskAdapter;

import java.util.HashMap;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.dialog.CommonDialog;
import me.jessyan.armscomponent.commonres.model.entity.CheckUpdate;
import me.jessyan.armscomponent.commonres.model.entity.TaskBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;
import me.jessyan.armscomponent.commonres.utils.DownloadHelper;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;
import timber.log.Timber;

public class UserHomeItemFragment extends BaseFragment<UserHomePresenter>
        implements View.OnClickListener, TaskContract.TaskView {

    j refreshLayout;
    RecyclerView recyclerView;
    /**
     * Filled by UserHomeItemFragmentInjector and handed to configRecyclerView in
     * setupRecyclerView.
     */
    RecyclerView.LayoutManager layoutManager;

    /**
     * Also filled by the injector; initData calls setAdapter and setOnItemClickListener on it, so
     * it must be set before initData runs.
     */
    TaskAdapter adapter;

    ImageView latestTaskView;

    ImageView downloadIcon;

    ImageView strategyIcon;

    CardView cardView;

    AppBarLayout appBarLayout;

    ConstraintLayout noDataLayout;
    /**
     * Replaced by a fresh one-entry map before each list request; it only ever holds
     * "taskClassifyId".
     */
    HashMap requestParams;
    /**
     * Read from the arguments in initData; the value 1 turns on the header views and the update
     * check.
     */
    int taskClassifyId;

    /**
     * Set on each item click. onActivityResult changes it after returning from the details screen,
     * so it must still point at the tapped task then.
     */
    TaskBean.DataBean.CloudTaskDTOSBean currentTask;
    int selectedPosition;
    /**
     * Stores the id under "TASK_CLASSIFY", the key initData reads back. A fragment made without
     * this factory has no arguments, and getArguments() would be null at that read.
     */
    public static UserHomeItemFragment newInstance(int taskClassifyId) {
        n.a("UserHomeItemFragment", "newInstance");
        UserHomeItemFragment fragment = new UserHomeItemFragment();
        Bundle args = new Bundle();
        args.putInt("TASK_CLASSIFY", taskClassifyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        n.a("UserHomeItemFragment", "initView");

        View v = inflater.inflate(R.layout.user_fragment_home_item2, null);
        refreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        recyclerView = v.findViewById(R.id.recyclerView);
        latestTaskView = v.findViewById(R.id.user_iv_task_0);
        downloadIcon = v.findViewById(R.id.user_iv_task_1);
        strategyIcon = v.findViewById(R.id.user_iv_task_3);
        // All three icons share onClick, which tells them apart by view id.
        latestTaskView.setOnClickListener(this);
        downloadIcon.setOnClickListener(this);
        strategyIcon.setOnClickListener(this);
        cardView = v.findViewById(R.id.cardView);

        appBarLayout = v.findViewById(R.id.app_bar);
        noDataLayout = v.findViewById(R.id.noDateLayout);

        return v;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        n.a("UserHomeItemFragment", "initData" + savedInstanceState);
        taskClassifyId = getArguments().getInt("TASK_CLASSIFY");
        // Only classify 1 makes the card and app bar visible and asks for the update check, whose
        // result comes back in showUpdateInfo.
        if (taskClassifyId == 1) {
            cardView.setVisibility(View.VISIBLE);
            appBarLayout.setVisibility(View.VISIBLE);

            mPresenter.checkUpdate();
        }

        // The recycler view is configured before setAdapter below, and the refresh callbacks are
        // in place before the first request.
        setupRecyclerView();
        setupRefresh();

        requestParams = new HashMap(1);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, viewType, data, position) -> {
            onItemClick(view, viewType, data, position);
        });

        requestParams = new HashMap(1);
        requestParams.put("taskClassifyId", taskClassifyId);
        // The first load passes false, as the refresh layout's a callback does; loadTasks passes
        // true.
        mPresenter.requestTaskList(false, requestParams, 9003);
    }

    /**
     * Changes the scroll flags of the app bar's first child: 3 when the list has content (from
     * showRefresh) and 0 when it is empty (from showEmpty).
     */
    private void setAppBarScrollable(boolean isLatest) {
        View view = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) view.getLayoutParams();

        if (isLatest) {
            params.setScrollFlags(3);
            view.setLayoutParams(params);
        } else {
            params.setScrollFlags(0);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent applicationComponent) {
        UserHomeComponentImpl.builder()
                .setAppComponent(applicationComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    /**
     * Every message from the presenter is passed to DownloadHelper.startDownload instead of being
     * shown to the user.
     */
    @Override
    public void showMessage(String message) {
        DownloadHelper.startDownload(message);
    }

    @Override
    public void showNoMoreData() {
        refreshLayout.c();
    }

    @Override
    public void finishRefresh() {
        Timber.tag("UserHomeItemFragment").w("hideLoading");
        refreshLayout.a();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void finishLoadMore() {
        refreshLayout.b();
    }

    /**
     * Ends the same way as showNoMoreData, by calling the same method on the refresh layout.
     */
    @Override
    public void showError() {
        refreshLayout.c();
    }

    /**
     * Counterpart of showEmpty: hides the no-data layout and makes the header scrollable again.
     */
    public void showRefresh() {
        noDataLayout.setVisibility(View.GONE);

        setAppBarScrollable(true);
    }

    @Override
    public void showEmpty() {

        noDataLayout.setVisibility(View.VISIBLE);

        setAppBarScrollable(false);

    }

    /**
     * Used only by the confirm button of the showTaskUpdate dialog. It passes -1 as the position,
     * while the list click path passes the real adapter position.
     */
    private void applyForTask(int taskId, int templateId, String nUsername, String nName, String nLogo, View v1) {
        n.b(getString(R.string.public_merchant_check_hint_1));
        mPresenter.applyTask(taskId, -1, templateId, nUsername, nName, nLogo);
    }

    private static void onDismissDialog(View v) {

    }

    /**
     * The position argument is ignored here; the confirm button goes through applyForTask, which
     * sends -1.
     */
    @Override
    public void showTaskUpdate(int taskId, int position, int templateId, String nUsername, String nName, String nLogo) {
        n.b("任务提示弹窗");
        final UserHomeItemFragment fragment = this;

        new CommonDialog.Builder(getContext())
                .setTitle(String.format(getString(R.string.public_task_hint_only_one)))
                .setFirstButton(getString(R.string.public_cancel), (v) -> onDismissDialog(v))
                .setSecondButton(getString(R.string.public_confirm), (v) -> fragment.applyForTask(taskId, templateId, nUsername, nName, nLogo, v))
                .show();

    }

    /**
     * LogisticsCenter.completion resolves the route path to an activity class. That lets a plain
     * Intent be built and started for a result with code 666, and onActivityResult answers that
     * code by reloading the list.
     */
    @Override
    public void showTaskCreated(int taskId, int templateId, String nUsername, String nName, String nLogo) {
        Postcard postcard = ARouter.getInstance()
                .build("/user_home/TaskDetailsActivity");
        LogisticsCenter.completion(postcard);
        Class<?> destination = postcard.getDestination();
        Intent intent = new Intent(getContext(), destination);
        intent.putExtra("TASK_ID", taskId);
        intent.putExtra("task_template_id", templateId);
        intent.putExtra("TASK_N_USER_ID", nUsername);
        intent.putExtra("TASK_N_USER_NAME", nName);
        intent.putExtra("nLogo", nLogo);
        startActivityForResult(intent, 666);
    }

    @Override
    public void showTaskClassifies(List<TaskClassify.DataBean> taskClassifyList) {

    }

    /**
     * Only acts when the value stored under "count" (default 0) is exactly 1, and always writes
     * count + 1 back. Example: the first call reads 0 and writes 1, the second reads 1, can show
     * the dialog and writes 2, and later calls read 2 or more and skip it.
     */
    @Override
    public void showUpdateInfo(CheckUpdate checkUpdate) {

        int count = u.a(getActivity().getApplication()).a("count", 0);
        if (count == 1) {
            // The dialog opens only when compareVersions returns a negative value for the local
            // version against getSysVersionNum().
            if (DownloadHelper.compareVersions(g.d(getActivity()), checkUpdate.getData().getSysVersionNum()) < 0) {
                showUpdateDialog(checkUpdate);
            }
        }
        u.a(getActivity().getApplication()).a_6("count", count + 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 666 reloads the list whatever the result code. Code 6001 acts only on RESULT_OK and
        // redraws just the row at selectedPosition instead of reloading.
        if (requestCode == 666) {
            loadTasks();

        } else if (requestCode == 6001 && resultCode == Activity.RESULT_OK) {
            currentTask.setDraw(true);
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    /**
     * Tasks of type 1 have three paths: chat, applying ("try") and opening details. Other types
     * only separate the logo (chat) from any other view (detail request). The chat branches don't
     * return, so they fall through to the chat navigation at the end of the method.
     */
    private void onItemClick(View view, int v, TaskBean.DataBean.CloudTaskDTOSBean data, int position) {
        currentTask = data;
        selectedPosition = position;
        int taskType = data.getCloudTaskClassifyDO().getType();
        if (taskType == 1) {

            if (view.getId() == R.id.user_tv_chat || view.getId() == R.id.iv_app_logo) {
                n.b(" 聊聊 ");
                // Compares the task's NUserId with the cached user's id. The apply path below
                // compares against the CloudUserDTO's id instead.
                if (data.getNUserId() == App.getCachedUser().getNId()) {
                    com.vondear.rxtool.b.a_2.b("不能和自己聊天");
                    return;
                }
            } else if (view.getId() == R.id.user_tv_try) {
                n.b(" 试试1 " + App.getCachedUser().getTaobaoMemberName());
                n.b(" 试试2 " + TextUtils.isEmpty(App.getCachedUser().getTaobaoMemberName()));
                if (App.getCachedUser().getNId() == data.getCloudUserDTO().getNId()) {
                    com.vondear.rxtool.b.a_2.e("不可报名自己的任务");
                    return;
                }

                // Applying needs a Taobao member name. Without one, the user is sent to enter it
                // and no apply request is made.
                if (TextUtils.isEmpty(App.getCachedUser().getTaobaoMemberName())) {
                    RouterUtils.navigation("/merchant_my/WriteAliNameActivity");
                } else {
                    mPresenter.applyTask(data.getTaskId(), position, data.getCloudTaskClassifyDO().getCloudTaskTemplate().getTemplateId(), data.getCloudUserDTO().getNUsername(), data.getCloudUserDTO().getNName(), data.getCloudUserDTO().getNLogo());
                }
                return;
            } else {

                Postcard postcard = ARouter.getInstance()
                        .build("/user_home/TaskDetailsActivity");
                LogisticsCenter.completion(postcard);
                Class<?> destination = postcard.getDestination();
                Intent intent = new Intent(getContext(), destination);

                intent.putExtra("TASK_ID", data.getTaskId());
                intent.putExtra("task_template_id", data.getCloudTaskClassifyDO().getCloudTaskTemplate().getTemplateId());
                intent.putExtra("task_type", data.getCloudTaskClassifyDO().getType());
                intent.putExtra("TASK_N_USER_ID", String.valueOf(data.getCloudUserDTO().getNUsername()));
                intent.putExtra("TASK_N_USER_NAME", String.valueOf(data.getCloudUserDTO().getNName()));
                intent.putExtra("nLogo", data.getCloudUserDTO().getNLogo());
                // The request code is also sent as an extra under "6001", alongside the code
                // passed to startActivityForResult.
                intent.putExtra("6001", 6001);
                startActivityForResult(intent, 6001);
                return;
            }
        } else {

            if (view.getId() == R.id.iv_app_logo) {
                n.b(" 聊聊 ");
                if (data.getNUserId() == App.getCachedUser().getNId()) {
                    com.vondear.rxtool.b.a_2.b("不能和自己聊天");
                    return;
                }
            } else {
                n.b("任务id fff  " + data.getTaskId());
                mPresenter.requestTaskDetail(data.getTaskId(), data.getCloudTaskClassifyDO().getCloudTaskTemplate().getTemplateId(), data.getCloudUserDTO().getNUsername(), data.getCloudUserDTO().getNName(), data.getCloudUserDTO().getNLogo());
                return;
            }
        }
        // Reached only from the two chat branches, once the task owner is not the cached user.
        ARouter.getInstance().build("/merchant_msg/ChatActivity")
                .withString("userId", String.valueOf(data.getCloudUserDTO().getNUsername()))
                .withInt("chatType", 1)
                .withString("nName", String.valueOf(data.getCloudUserDTO().getNName()))
                .withString("nLogo", data.getCloudUserDTO().getNLogo())
                .navigation(getContext());
    }

    /**
     * Handles the three header icons bound in initView; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.user_iv_task_0) {
            RouterUtils.navigation(getContext(), "/user_home/LatestTaskActivity");
        } else if (v.getId() == R.id.user_iv_task_1) {

            // Opens the companion app when installed, otherwise offers to download it
            boolean flag = com.vondear.rxtool.c.a_6(getContext(), "com.linjia.application");
            if (flag) {
                com.vondear.rxtool.c.a(getContext(), "com.linjia.application");
            } else {
                final UserHomeItemFragment fragment1 = this;
                new CommonDialog.Builder(getContext())
                        .setTitle(getString(R.string.public_start_download_hint))
                        .setFirstButton(getString(R.string.public_cancel), (v1) -> onCancelDialog(v1))
                        .setSecondButton(getString(R.string.public_start_download), (v1) -> fragment1.onDownloadConfirmed(v1))
                        .show();
            }

        } else if (v.getId() == R.id.user_iv_task_3) {
            RouterUtils.navigation(getActivity(), "/user_home/NewStrategyActivity");
        }
    }

    private static void onCancelDialog(View v) {

    }

    /**
     * Only asks the presenter for the download URL; nothing is downloaded here.
     */
    private void onDownloadConfirmed(View v) {
        mPresenter.requestDownloadUrl();
    }

    /**
     * The first button reads cancel when the platform is 0 and exit otherwise. exitApp ends the
     * app only for platform 1, so a platform of 2 shows "exit" but the handler does nothing.
     */
    public void showUpdateDialog(CheckUpdate checkUpdate) {
        final UserHomeItemFragment fragment1 = this;
        new CommonDialog.Builder(getContext())
                .setTitle(checkUpdate.getData().getSysVersionText())
                .setSecondButton(getString(R.string.public_download_now), (v) -> fragment1.downloadUpdate(checkUpdate, v))
                .setFirstButton(getString(checkUpdate.getData().getSysVersionPlatform() == 0 ? R.string.public_cancel : R.string.public_exit), (v) -> exitApp(checkUpdate, v))
                .show();
    }

    /**
     * Shows the progress dialog first, then starts the download from getSysVersionUrl() with the
     * version number in the title.
     */
    private void downloadUpdate(CheckUpdate checkUpdate, View v) {
        DownloadHelper.toggleProgressDialog(
                getActivity(),
                "新版本" + checkUpdate.getData().getSysVersionNum() + "更新",
                "正在下载..."
        );
        DownloadHelper.startDownload(
                checkUpdate.getData().getSysVersionUrl()
        );
    }

    private static void exitApp(CheckUpdate checkUpdate, View v) {
        if (checkUpdate.getData().getSysVersionPlatform() == 1) {
            AppManager.getAppManager().killAll();
        }
    }

    private void setupRecyclerView() {
        // Uses the injected layoutManager; it must be injected before initData calls this.
        ArmsUtils.configRecyclerView(recyclerView, layoutManager);
        recyclerView.setHasFixedSize(false);

    }

    /**
     * Callback a rebuilds the params and requests with false, the same call initData makes.
     * Callback b delegates to loadTasks, which requests with true.
     */
    private void setupRefresh() {

        refreshLayout.a(new e() {
            @Override
            public void a(@NonNull j refreshlayout) {
                n.b("onLoadMore");
                requestParams = new HashMap(1);
                requestParams.put("taskClassifyId", taskClassifyId);

                mPresenter.requestTaskList(false, requestParams, 9003);
            }

            @Override
            public void b(@NonNull j refreshlayout) {
                loadTasks();
            }
        });
    }

    /**
     * Shared by the refresh callback and the 666 activity result, so both reload with the true
     * flag.
     */
    private void loadTasks() {
        n.b("onRefresh");
        requestParams = new HashMap(1);
        requestParams.put("taskClassifyId", taskClassifyId);
        mPresenter.requestTaskList(true, requestParams, 9003);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        n.b("用户item Fragment 销毁");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        n.b("用户item Fragment onDetach");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        n.a("UserHomeItemFragment", " savedInstanceState" + outState);

    }
}
