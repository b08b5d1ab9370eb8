/*
 * Holds three pieces of shared state. status and pageNumber shape every task request. balance
 * comes from the cached user and from the presenter's user loads, and it is handed to each new
 * update popup. Tab changes, returns from a publish screen and task removals all go through
 * refresh, which reloads page 1 of the selected status. Load-more asks for the next page of the
 * same status. The presenter calls back to end a refresh or a load, to report no more data or an
 * empty list, and to say a task was removed or updated.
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
import com.veldezo.neighbour.merchant_my.component.DaggerMyGeneralizeComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.MyGeneralizeContract;
import com.veldezo.neighbour.merchant_my.mvp.model.config.RefreshCodes;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.MyGeneralizeTask;
import com.veldezo.neighbour.merchant_my.mvp.presenter.MyGeneralizePresenter;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.GeneralizeTaskAdapter;
import com.veldezo.neighbour.merchant_my.mvp.ui.popup.TaskUpdatePopup;

import java.util.HashMap;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.bean.User;
import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;

/**
 * The merchant's published tasks, one tab per status, paged with pull-to-refresh and load-more.
 * A row opens the task's details; its buttons close the task (or cancel its review), raise its unit
 * price or quantity (paid from the balance), or publish it again.
 */
@Route(path = "/merchant_my/MyGeneralizeActivity")
public class MyGeneralizeActivity extends MyBaseActivity<MyGeneralizePresenter> implements MyGeneralizeContract.View2 {
    /** TaskUpdatePopup modes: 0 raises the unit price, any other value the quantity. */
    private static final int MODE_PRICE = 0;
    private static final int MODE_NUM = 1;
    /**
     * One request code serves both publish screens, and onActivityResult refreshes whatever result
     * code comes back.
     */
    private static final int REQUEST_PUBLISH_AGAIN = 1;

    /**
     * The statuses the tabs list, in tab order. The presenter's own first load asks for status 0
     * (checking), so that tab comes first.
     */
    private static final int[] TAB_STATUSES = {
            RefreshCodes.TASK_STATUS_CHECKING,
            RefreshCodes.TASK_STATUS_ONGOING,
            RefreshCodes.TASK_STATUS_CHECK_FAILED,
            RefreshCodes.TASK_STATUS_FINISHED,
            RefreshCodes.TASK_STATUS_CLOSED,
            RefreshCodes.TASK_STATUS_EXPIRED};
    /**
     * This array runs parallel to TAB_STATUSES. The tab at position i shows TAB_TITLES[i] and
     * lists tasks of TAB_STATUSES[i], so both arrays must keep the same order and length.
     */
    private static final int[] TAB_TITLES = {
            R.string.public_merchant_generalize_tab_checking,
            R.string.public_merchant_generalize_tab_ongoing,
            R.string.public_merchant_generalize_tab_check_failed,
            R.string.public_merchant_generalize_tab_finished,
            R.string.public_merchant_generalize_tab_closed,
            R.string.public_merchant_generalize_tab_expired};

    /**
     * These fields are not assigned in this class. initData hands both to the RecyclerView, so
     * they must be set before it runs.
     */
    RecyclerView.LayoutManager layoutManager;
    GeneralizeTaskAdapter adapter;

    TabLayout tabLayout;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    View emptyView;
    /**
     * Only the most recent popup is kept. onTaskSubmitted dismisses it.
     */
    TaskUpdatePopup updatePopup;

    /** The status of the selected tab; every load asks for it. */
    int status = TAB_STATUSES[0];
    /** The page last asked for; a refresh starts again at 1. */
    int pageNumber = 1;
    /** The merchant's balance, which the update popup compares the cost with. */
    double balance;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.merchant_activity_my_generalize;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyGeneralizeComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getString(R.string.public_merchant_generalize_title));
        // Without a cached user the balance stays 0 until a user load answers.
        if (App.getCachedUser() != null) {
            balance = App.getCachedUser().getInvestMoney();
        }
        tabLayout = findViewById(R.id.myGeneralizeTabLayout);
        refreshLayout = findViewById(R.id.myGeneralizeRefresh);
        recyclerView = findViewById(R.id.myGeneralizeRecycler);
        emptyView = findViewById(R.id.myGeneralizeEmptyView);

        // Tabs are added in TAB_TITLES order, so a tab's position indexes TAB_STATUSES directly.
        for (int title : TAB_TITLES) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // Added after the tabs, so that adding them loads nothing: the presenter loads the first
        // tab itself when the screen is created.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, selecting the third tab sets status to TASK_STATUS_CHECK_FAILED and
                // reloads from page 1.
                status = TAB_STATUSES[tab.getPosition()];
                refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // This listener's b goes back to page 1. The next listener's a asks for the following page
        // of the same status.
        refreshLayout.a(new com.scwang.smartrefresh.layout.c.d() {
            @Override
            public void b(@NonNull j layout) {
                loadFirstPage();
            }
        });
        refreshLayout.a(new com.scwang.smartrefresh.layout.c.b_2() {
            @Override
            public void a(@NonNull j layout) {
                // For example, after page 2 this asks for page 3. Only loadFirstPage sets the
                // counter back to 1.
                pageNumber++;
                mPresenter.loadTasks(false, pageNumber, status);
            }
        });

        ArmsUtils.configRecyclerView(recyclerView, layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                onTaskClick(view, (MyGeneralizeTask.DataBean.CloudTaskDTOSBean) data);
            }
        });
    }

    /** Reloads the selected tab from page 1 through the refresh layout, which also clears its "no more data". */
    private void refresh() {
        // autoRefresh returns false when it does not start a refresh, and only then is page 1
        // requested directly. A started refresh is therefore not doubled by a second request.
        if (!refreshLayout.autoRefresh()) {
            // A load is running: ask for page 1 anyway, its answer replaces the list.
            loadFirstPage();
        }
    }

    private void loadFirstPage() {
        // The counter is reset before the request, so the next load-more asks for page 2.
        pageNumber = 1;
        mPresenter.loadTasks(true, pageNumber, status);
    }

    /** The row and its buttons all report here; the clicked view tells them apart. */
    private void onTaskClick(View view, MyGeneralizeTask.DataBean.CloudTaskDTOSBean task) {
        int id = view.getId();
        if (id == R.id.generalizeTaskCancelTaskBtn) {
            // Closes a running task, or cancels the review of one being checked.
            mPresenter.removeTask(task.getTaskId());
        } else if (id == R.id.generalizeTaskUpdatePriceBtn) {
            // One button does two things. On a finished, closed or expired task it publishes the
            // task again, and on any other status it raises the unit price.
            if (task.getStatus() == RefreshCodes.TASK_STATUS_FINISHED
                    || task.getStatus() == RefreshCodes.TASK_STATUS_CLOSED
                    || task.getStatus() == RefreshCodes.TASK_STATUS_EXPIRED) {
                // "再推一次"
                publishAgain(task);
            } else {
                showUpdatePopup(MODE_PRICE, task);
            }
        } else if (id == R.id.generalizeTaskUpdateNumBtn) {
            showUpdatePopup(MODE_NUM, task);
        } else if (id == R.id.generalizeTaskFailureBtn) {
            // "重新编辑" of a task that failed its review
            publishAgain(task);
        } else {
            // Any view that matches no button, which is the row itself, opens the details with the
            // whole task as the TASK_OBJ extra.
            Intent intent = new Intent(this, GeneralizeDetailActivity.class);
            intent.putExtra("TASK_OBJ", task);
            startActivity(intent);
        }
    }

    private void showUpdatePopup(int mode, MyGeneralizeTask.DataBean.CloudTaskDTOSBean task) {
        // A new popup is built each time and priced against the balance as it stands now. A
        // balance that changes later does not reach a popup that is already open.
        updatePopup = new TaskUpdatePopup(this, mode, task, balance);
        updatePopup.setListener(new TaskUpdatePopup.OnDialogClickListener() {
            @Override
            public void onDialogClick(int viewId, String input) {
                // The input is the increment the popup asked for and priced: of the unit price in
                // price mode, of the quantity otherwise.
                HashMap<String, String> params = new HashMap<>();
                // mode and task are fixed when the popup opens, while status is read when the
                // input is confirmed. The reload therefore follows whatever tab is selected at
                // that moment.
                params.put("taskId", String.valueOf(task.getTaskId()));
                params.put("nUserId", String.valueOf(App.getCachedUser().getNId()));
                // For example, an input of "0.5" in price mode is sent as unitPrice=0.5, and an
                // input of "10" in quantity mode is sent as total=10.
                params.put(mode == MODE_PRICE ? "unitPrice" : "total", input);
                mPresenter.submitTask(params, status);
            }
        });
        updatePopup.showPopupWindow();
    }

    /**
     * Opens the publish screen of the task's category with the task to publish again: app download
     * and article reading tasks have their own screen.
     */
    private void publishAgain(MyGeneralizeTask.DataBean.CloudTaskDTOSBean task) {
        // Both branches pass the task id, minimum quantity, minimum money, classify id and
        // template id under their own extra names. Only the app screen gets TASK_TITLE, and only
        // the task screen gets merchant_again_task_title.
        MyGeneralizeTask.DataBean.CloudTaskDTOSBean.CloudTaskClassifyDOBean classify = task.getCloudTaskClassifyDO();
        int templateId = classify.getCloudTaskTemplate().getTemplateId();
        if (templateId == 2 || templateId == 4) {
            // The screen is started for a result, so coming back from it arrives in
            // onActivityResult with REQUEST_PUBLISH_AGAIN.
            ARouter.getInstance().build("/merchant_find/AppPromotionActivity")
                    .withInt("merchant_again_task_id", task.getTaskId())
                    .withInt("minNum", classify.getMinNum())
                    .withDouble("minMoney", classify.getMinMoney())
                    .withInt("task_template_id", templateId)
                    .withInt("merchant_again_task_classify_id", classify.getTaskClassifyId())
                    .withString("TASK_TITLE", classify.getTitle())
                    .navigation(this, REQUEST_PUBLISH_AGAIN);
        } else {
            ARouter.getInstance().build("/merchant_find/TaskActivity")
                    .withString("merchant_again_task_title", classify.getTitle())
                    .withInt("merchant_again_task_id", task.getTaskId())
                    .withInt("minNum", classify.getMinNum())
                    .withDouble("minMoney", classify.getMinMoney())
                    .withInt("merchant_again_task_classify_id", classify.getTaskClassifyId())
                    .withInt("merchant_again_task_temp_late_Id", templateId)
                    .navigation(this, REQUEST_PUBLISH_AGAIN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so even a cancelled publish reloads page 1 and the
        // balance.
        if (requestCode == REQUEST_PUBLISH_AGAIN) {
            refresh();
            mPresenter.loadUserInfo();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from a recharge, the popup must compare with the new balance.
        mPresenter.loadUserInfo();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showTaskDetails(TaskDetailsBean.DataBean task) {
    }

    @Override
    public void showUser(User user) {
        // This replaces the balance that the next update popup is built with. A popup already open
        // keeps the value it was given.
        balance = user.getData().getInvestMoney();
    }

    @Override
    public void hideLoading() {
        // hideLoading makes the same call as onRefreshEnd.
        refreshLayout.a();
    }

    @Override
    public void onRefreshStart() {
    }

    @Override
    public void onRefreshEnd() {
        refreshLayout.a();
    }

    @Override
    public void onLoadMoreStart() {
    }

    @Override
    public void onLoadMoreEnd() {
        refreshLayout.b();
    }

    @Override
    public void showNoMoreData() {
        refreshLayout.c();
    }

    @Override
    public void showEmptyView() {
        // The empty view appears only on the presenter's call, and hideEmptyView is the only way
        // to hide it again. The presenter must call hideEmptyView when rows arrive.
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void onTaskRemoved() {
        // After a removal, both page 1 of the selected tab and the user, with its balance, are
        // reloaded.
        refresh();
        mPresenter.loadUserInfo();
    }

    /** The presenter reloads page 1 of the selected tab and the balance itself. */
    @Override
    public void onTaskSubmitted() {
        // Only the counter is reset here, so after the presenter's reload the next load-more asks
        // for page 2.
        pageNumber = 1;
        // updatePopup is null if no popup was ever opened on this screen.
        if (updatePopup != null) {
            updatePopup.dismiss();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
