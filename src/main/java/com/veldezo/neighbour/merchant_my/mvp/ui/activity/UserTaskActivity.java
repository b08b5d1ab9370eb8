/*
 * Lists the user's tasks in five tabs on a SmartRefreshLayout. Pull-to-refresh and load-more both
 * go through loadTasks, which picks the presenter call for currentTab. Changing tab, reselecting a
 * tab, and returning from the details screen all call reload. A cancel tap sends the task id and a
 * cancel type to the presenter. A tap on a proof row first stores its category type in
 * resubmitTaskType, because showTaskSubmitResult reads it later when it opens TaskDetailsActivity.
 * The presenter reports back through the refresh, load-more and empty-view callbacks.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.component.DaggerUserTaskComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.TaskManageContract;
import com.veldezo.neighbour.merchant_my.mvp.model.config.RefreshCodes;
import com.veldezo.neighbour.merchant_my.mvp.presenter.UserTaskPresenter;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.UserTaskAdapter;

import java.util.HashMap;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.dialog.CommonDialog;
import me.jessyan.armscomponent.commonres.model.entity.TaskDrowBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskEnrollBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskExamineBean;

/**
 * The user's own tasks, one tab per "position" extra: 0 applications (shopTask/listTaskEnroll),
 * 1 taken tasks to complete (userTask/listTaskDrow), 2 to 4 submitted proofs waiting, rejected and
 * passed (shopTask/listExamineTask by status). Pull down reloads the tab, pull up loads its next
 * page. A row's cancel gives the application or the task back; a rejected proof's row applies
 * again and opens the task details, where the new proof is sent.
 */
@Route(path = "/merchant_my/UserTaskActivity")
public class UserTaskActivity extends MyBaseActivity<UserTaskPresenter> implements TaskManageContract.View2 {

    /**
     * These values are both the TabLayout positions and the accepted range of the "position"
     * extra, so the tabs in the layout must stay in this order.
     */
    private static final int TAB_APPLIED = 0;
    private static final int TAB_TO_COMPLETE = 1;
    private static final int TAB_CHECKING = 2;
    private static final int TAB_REJECTED = 3;
    private static final int TAB_PASSED = 4;

    /** A submitted proof's status before review (RefreshCodes holds the reviewed ones). */
    private static final int COMMIT_STATUS_WAITING = 0;

    /** userTask/cancelTask type: 1 withdraws an application; the presenter then reloads that list. */
    private static final int CANCEL_TYPE_APPLICATION = 1;
    /** userTask/cancelTask type for a taken task; the presenter then reloads the list to complete. */
    private static final int CANCEL_TYPE_TASK = 2;

    /**
     * Matched in onActivityResult so that only a return from the task details screen reloads the
     * list.
     */
    private static final int REQUEST_CODE_TASK_DETAILS = 1101;

    /**
     * Injected by the component before initData configures the RecyclerView with them.
     */
    RecyclerView.LayoutManager layoutManager;
    UserTaskAdapter adapter;

    private TabLayout tabLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View emptyView;

    /**
     * Shared by loadTasks and commitStatus; it changes only at start-up and in onTabSelected, so a
     * load always targets the tab shown at that moment.
     */
    private int currentTab = TAB_APPLIED;
    /** The category type of the rejected proof being sent again, which the details screen needs. */
    private int resubmitTaskType;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.merchant_activity_user_task;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserTaskComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getString(R.string.public_merchant_my_user_task_title));

        tabLayout = findViewById(R.id.userTaskTabLayout);
        refreshLayout = findViewById(R.id.userTaskRefreshLayout);
        recyclerView = findViewById(R.id.userTaskRecyclerView);
        emptyView = findViewById(R.id.userTaskEmptyView);

        ArmsUtils.configRecyclerView(recyclerView, layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                onTaskClick(view, data);
            }
        });

        // This listener loads the first page, using the same method that reload falls back to.
        refreshLayout.a(new com.scwang.smartrefresh.layout.c.d() {
            @Override
            public void b(@NonNull j layout) {
                loadTasks(true);
            }
        });
        // This listener asks the current tab for its next page, passing false so the presenter
        // appends rather than restarts.
        refreshLayout.a(new com.scwang.smartrefresh.layout.c.b_2() {
            @Override
            public void a(@NonNull j layout) {
                loadTasks(false);
            }
        });

        int position = getIntent().getIntExtra("position", TAB_APPLIED);
        // Positions outside 0 to 4 fall back to the first tab; for example, 7 opens the
        // applications tab.
        if (position < TAB_APPLIED || position > TAB_PASSED) {
            position = TAB_APPLIED;
        }
        currentTab = position;
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        // getTabAt returns null when the layout has fewer tabs than the position, in which case
        // the default tab stays selected.
        if (tab != null) {
            tab.select();
        }
        // The listener is added only after the start tab is selected, so that selection does not
        // trigger a load; the single load at start-up comes from the reload call below.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
                reload();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the tab that is already shown reloads it, which lets the user refresh
                // without pulling down.
                reload();
            }
        });

        reload();
    }

    /**
     * Reloads the current tab from its first page; when a refresh or load-more still runs (another
     * tab's), the layout refuses a new one and the list is asked for directly.
     */
    private void reload() {
        // autoRefresh returns false when it does not start a refresh, and then the first page is
        // requested directly so that a tab switch still loads.
        if (!refreshLayout.autoRefresh()) {
            loadTasks(true);
        }
    }

    private void loadTasks(boolean refresh) {
        if (currentTab == TAB_APPLIED) {
            mPresenter.loadEnrollTasks(refresh);
        } else if (currentTab == TAB_TO_COMPLETE) {
            mPresenter.loadDrowTasks(refresh);
        } else {
            HashMap<String, String> params = new HashMap<>();
            // For example, tab 2 sends "0" (waiting) and tab 3 sends the rejected code.
            params.put("status", String.valueOf(commitStatus(currentTab)));
            mPresenter.loadExamineTasks(refresh, params);
        }
    }

    private static int commitStatus(int tab) {
        if (tab == TAB_CHECKING) {
            return COMMIT_STATUS_WAITING;
        }
        // Any tab other than 2 or 3, including 4, maps to the passed status.
        return tab == TAB_REJECTED ? RefreshCodes.COMMIT_STATUS_REJECTED : RefreshCodes.COMMIT_STATUS_PASS;
    }

    /**
     * The holder forwards the cancel of an application or a taken task, and the resubmit button or
     * the row of a rejected proof.
     */
    private void onTaskClick(View view, Object data) {
        // The row's data type tells which tab it came from, since each list uses its own bean.
        if (data instanceof TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean) {
            // In the two cancel branches, a tap anywhere but the cancel view is ignored.
            if (view.getId() == R.id.userTaskCancelTv) {
                mPresenter.submitTask(((TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean) data).getTaskId(),
                        CANCEL_TYPE_APPLICATION);
            }
        } else if (data instanceof TaskDrowBean.DataBean.CloudTaskEnrollDTOSBean) {
            if (view.getId() == R.id.userTaskCancelTv) {
                mPresenter.submitTask(((TaskDrowBean.DataBean.CloudTaskEnrollDTOSBean) data).getTaskId(),
                        CANCEL_TYPE_TASK);
            }
        } else if (data instanceof TaskExamineBean.DataBean.CloudTaskCommitDTOSBean) {
            TaskExamineBean.DataBean.CloudTaskCommitDTOSBean commit =
                    (TaskExamineBean.DataBean.CloudTaskCommitDTOSBean) data;
            TaskExamineBean.DataBean.CloudTaskCommitDTOSBean.CloudTaskDOBean.CloudTaskUserDTOBean publisher =
                    commit.getCloudTaskDO().getCloudTaskUserDTO();
            // Stored before the check, because showTaskSubmitResult only receives the ids and
            // publisher fields and reads the type from this field.
            resubmitTaskType = commit.getCloudTaskDO().getCloudTaskClassifyDO().getType();
            mPresenter.checkExistingTask(commit.getTaskId(), commit.getCloudTaskTemplate().getTemplateId(),
                    publisher.getNUsername(), publisher.getNName(), publisher.getNLogo());
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * The task is taken again: its details show, where the new proof is sent.
     */
    @Override
    public void showTaskSubmitResult(int taskId, int templateId, String nUsername, String nName, String nLogo) {
        // Opened for a result, so that returning from the details screen reloads the current tab
        // through onActivityResult.
        ARouter.getInstance().build("/user_home/TaskDetailsActivity")
                .withInt("TASK_ID", taskId)
                .withInt("task_template_id", templateId)
                .withInt("task_type", resubmitTaskType)
                .withString("TASK_N_USER_ID", nUsername)
                .withString("TASK_N_USER_NAME", nName)
                .withString("nLogo", nLogo)
                .navigation(this, REQUEST_CODE_TASK_DETAILS);
    }

    /**
     * Asks before taking the task again; confirming takes it without a new check.
     */
    @Override
    public void showTaskEnrollResult(int taskId, int position, int templateId, String nUsername, String nName, String nLogo) {
        // The first button only closes the dialog; only the second passes the same task, position
        // and publisher values on to the presenter.
        new CommonDialog.Builder(this)
                .setTitle(getString(R.string.public_task_hint_only_one))
                .setFirstButton(getString(R.string.public_cancel), v -> {
                })
                .setSecondButton(getString(R.string.public_confirm),
                        v -> mPresenter.refreshTaskItem(taskId, position, templateId, nUsername, nName, nLogo))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload runs whatever resultCode the details screen returns, so a back press also
        // refreshes the list.
        if (requestCode == REQUEST_CODE_TASK_DETAILS) {
            reload();
        }
    }

    @Override
    public void onRefreshStart() {
        // Hides the empty view at the start of a refresh so that the list can show the new
        // results.
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onRefreshEnd() {
        // The presenter calls this when the first-page request ends; the layout's own a() is then
        // called.
        refreshLayout.a();
    }

    @Override
    public void onLoadMoreStart() {
    }

    @Override
    public void onLoadMoreEnd() {
        // The presenter calls this when a next-page request ends; the layout's own b() is then
        // called.
        refreshLayout.b();
    }

    @Override
    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Stops the rows' countdowns and image requests.
     */
    @Override
    protected void onDestroy() {
        // Releases the holders while the RecyclerView is still attached, before the base class
        // tears the activity down.
        DefaultAdapter.releaseAllHolder(recyclerView);
        super.onDestroy();
    }
}
