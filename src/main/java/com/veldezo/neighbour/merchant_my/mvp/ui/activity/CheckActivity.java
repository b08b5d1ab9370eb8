/*
 * Lists submitted tasks for review and lets the user pass or reject them singly or in batches.
 * initData loads the categories and builds the status tabs. Every list load goes through
 * mPresenter.loadTaskList with a fresh parameter map built from three shared fields, statusFilter,
 * sortOrder and taskClassifyId, so tab, category, sort, paging and resume events all query with
 * the current combination. The overridden View2 methods receive categories, batch-mode switches
 * and batch results. Single items are confirmed in dialogs, and pass and reject continue in
 * PassActivity or RejectActivity through ARouter.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.component.DaggerCheckActivityComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.CheckContract;
import com.veldezo.neighbour.merchant_my.mvp.presenter.CheckPresenter;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.TaskClassifyAdapter;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.TaskExamineAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.bean.TabEntity;
import me.jessyan.armscomponent.commonres.dialog.CommonDialog;
import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;
import me.jessyan.armscomponent.commonres.model.entity.TaskExamineBean;
import timber.log.Timber;

/**
 * 任务审核
 */
@Route(path = "/merchant_my/CheckActivity")
public class CheckActivity extends MyBaseActivity<CheckPresenter> implements com.scwang.smartrefresh.layout.c.b_2,
        com.scwang.smartrefresh.layout.c.d, CheckContract.View2 {

    @BindView(R.id.cl_checkAll)
    ConstraintLayout checkAllCl;
    @BindView(R.id.recyclerViewTab)
    RecyclerView mRecyclerViewTab;
    @BindView(R.id.tv_batch)
    TextView batchTv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_rank)
    TextView sortTv;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    TaskExamineAdapter examineAdapter;
    LinearLayoutManager tabLayoutManager;
    /**
     * A new map is assigned before each presenter call rather than the old one being cleared, so
     * later puts never change a map already handed over.
     */
    HashMap params;
    private boolean batchMode = false;
    private boolean checkEnabled = true;
    /**
     * Either "desc" or "asc". Only the sort button in onClick flips it, and it keeps sortTv's tag
     * in step: the tag is true while ascending.
     */
    private String sortOrder = "desc";
    /**
     * -1 stands for the 全部 entry that showTaskClassify puts first. Each list request sends it as
     * an empty string instead of -1.
     */
    private int taskClassifyId = -1;
    TaskClassifyAdapter classifyAdapter;
    /**
     * Status sent with every list request: "0" for the first tab, "2" for the second and "1" for
     * the third, as set in setupTabs.
     */
    private String statusFilter = "0";
    private ArrayList<com.flyco.tablayout.a.a_2> tabEntities = new ArrayList<>();
    /**
     * Holds a position in the category list, not in the status tabs. It starts at 0 to match the
     * 全部 entry, so tapping that entry first triggers no reload.
     */
    int selectedTabIndex = 0;
    RecyclerView.LayoutManager layoutManager;
    /**
     * openPassPage forwards this count to PassActivity. A single pass or reject sets it to 1,
     * and showExamineResult sets it to the batch count.
     */
    private int taskNumber;
    /**
     * Set to this in initData and used as the context for navigation and the category layout
     * manager, so it is null before initData runs.
     */
    CheckActivity activityContext;
    ConstraintLayout noDataLayout;
    CheckBox checkAllCheckBox;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_check;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getString(R.string.public_task_check));
        // onClick unboxes this tag as a Boolean, so it must be set before the first sort click.
        // False means descending, which matches sortOrder's initial "desc".
        sortTv.setTag(false);
        activityContext = this;
        initRefresh();
        mRecyclerView.setAdapter(examineAdapter);
        // These two views are not among the fields bound by the generated binding class, so they
        // are looked up here. showNoData, killMyself, openPassPage and onDialogConfirm
        // dereference them.
        noDataLayout = findViewById(R.id.noDateLayout);
        checkAllCheckBox = findViewById(R.id.merchant_cb_check);
        // showTaskClassify builds classifyAdapter and wires onClassifyItemClick, so category taps
        // do nothing until it has run.
        mPresenter.loadTaskClasses("1");
        // Buttons inside each row reach onExamineItemClick through this listener. The screen-level
        // tv_yes and tv_no go to onClick instead.
        examineAdapter.setOnItemClickListener(
                (View view, int viewType, Object data, int position) -> onExamineItemClick(view, viewType, data, position));
        setupTabs();
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerCheckActivityComponent.newBuilder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public void showLoading() {
        Timber.tag(TAG).w("showLoading");
    }

    @Override
    public void hideLoading() {
        Timber.tag(TAG).w("hideLoading");
        mSwipeRefreshLayout.a();
    }

    @Override
    public void showLoadingMore() {

    }

    @Override
    public void hideLoadingMore() {
        mSwipeRefreshLayout.b();
    }

    @Override
    public void showNoMoreData() {
        mSwipeRefreshLayout.c();
    }

    @Override
    public void showNoData() {
        mSwipeRefreshLayout.c();
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void killMyself() {
        // Hides the empty-state layout that showNoData reveals. Finishing the activity is done by
        // closePage.
        noDataLayout.setVisibility(View.GONE);
    }


    @Override
    public void openPassPage() {
        // Unticks the check-all box and tells the presenter before leaving, so the box is not
        // still ticked when onResume reloads the list on return.
        if (checkAllCheckBox.isChecked()) {
            checkAllCheckBox.setChecked(false);
            mPresenter.checkAll(false);
        }
        ARouter.getInstance().build("/merchant_home/PassActivity")
                .withInt("task_number", taskNumber)
                .navigation(activityContext);
    }

    @Override
    public void exitBatchMode() {
        n.b("显示   批量处理");
        checkAllCl.setVisibility(View.GONE);
        batchTv.setText(getString(R.string.public_bulk_deal));
        batchMode = false;
    }

    /**
     * Entering batch mode shows the check-all bar and relabels the batch button. exitBatchMode
     * reverses all three.
     */
    @Override
    public void enterBatchMode() {
        n.b("显示   完成");
        checkAllCl.setVisibility(View.VISIBLE);
        batchTv.setText(getString(R.string.public_merchant_shift_compelete_text));
        batchMode = true;
    }

    @Override
    public void onAllChecked() {
        // checkAll receives this flag when the check-all box is clicked. It is false here, and
        // onAllUnchecked sets it back to true.
        checkEnabled = false;
    }

    @Override
    public void onAllUnchecked() {
        checkEnabled = true;
    }


    /**
     * 列表点击
     *
     * @param view
     * @param viewType
     * @param data     当前数据
     * @param position 当前下标
     */

    private void onExamineItemClick(View view, int viewType, Object data, int position) {
        // The cast assumes the adapter passes a CloudTaskCommitDTOSBean with every click.
        TaskExamineBean.DataBean.CloudTaskCommitDTOSBean mData = (TaskExamineBean.DataBean.CloudTaskCommitDTOSBean) data;
        // Pass only opens a confirmation dialog. passCommit runs on the second button, and the
        // first button's listener is an empty method.
        if (view.getId() == R.id.tv_yes) {
            new CommonDialog.Builder(this)
                    .setTitle("是否通过")
                    .setFirstListener((v) -> onPassDialogCancel(v))
                    .setSecondButton("确定通过", (v) -> passCommit(mData, v))
                    .show();

        } else if (view.getId() == R.id.tv_no) {
            n.b("------------驳回");
            new CommonDialog.Builder(this)
                    .setTitle("是否驳回")
                    .setFirstListener((v) -> onRejectDialogCancel(v))
                    .setSecondButton("确定驳回", (v) -> navigateReject(mData, v))
                    .show();

        } else if (view.getId() == R.id.iv_app_logo) {
            //  聊天
            n.b(" 聊聊 ");
            // Opens a chat with the submitter. userId and nName go through String.valueOf, so a
            // null value would arrive as the text "null", while nLogo is passed as is.
            ARouter.getInstance().build("/merchant_msg/ChatActivity")
                    .withString("userId", String.valueOf(mData.getCloudCommitUserDTO().getNUsername()))
                    .withInt("chatType", 1)
                    .withString("nName", String.valueOf(mData.getCloudCommitUserDTO().getNName()))
                    .withString("nLogo", mData.getCloudCommitUserDTO().getNLogo())
                    .navigation(getActivity());
        }
    }

    private static void onPassDialogCancel(View v) {

    }

    private void passCommit(TaskExamineBean.DataBean.CloudTaskCommitDTOSBean mData, View v) {
        // A single pass sets the count to 1 for a later openPassPage. Here submitReview gets
        // false, whereas the batch confirm in onDialogConfirm passes true.
        taskNumber = 1;
        n.b("跳转 通过");
        params = new HashMap(2);
        params.put("taskCommitIds", mData.getTaskCommitId());
        params.put("status", "1");
        mPresenter.submitReview(false, params);
    }

    private static void onRejectDialogCancel(View v) {

    }

    private void navigateReject(TaskExamineBean.DataBean.CloudTaskCommitDTOSBean mData, View v) {
        // Nothing is submitted here. RejectActivity receives the single commit id as a string.
        taskNumber = 1;
        n.b("跳转 驳回");
        ARouter.getInstance().build("/merchant_home/RejectActivity")
                .withString("task_commitId", String.valueOf(mData.getTaskCommitId()))
                .navigation(activityContext);
    }

    /**
     * 类别点击
     *
     * @param view
     * @param viewType
     * @param data     当前数据
     * @param position 当前下标
     */

    private void onClassifyItemClick(List mList, View view, int viewType, Object data, int position) {
        if (view.getId() == R.id.textView) {
            // Tapping the entry that is already selected only logs and does not reload.
            if (selectedTabIndex != position) {
                // The id is read from the full list with 全部 at index 0, so position 0 yields -1
                // and position 3 yields the third server category's id.
                taskClassifyId = ((TaskClassify.DataBean) mList.get(position)).getTaskClassifyId();
                n.b("按钮点击aa" + position);
                mPresenter.toggleBatch(true);
                // After cancelAllChecks, the tapped entry's flag is toggled and only its row is
                // redrawn, through notifyItemChanged.
                classifyAdapter.cancelAllChecks();
                TaskClassify.DataBean mData = (TaskClassify.DataBean) data;
                if (mData.isCheckBox()) {
                    mData.setCheckBox(false);
                } else {
                    mData.setCheckBox(true);
                }
                classifyAdapter.notifyItemChanged(position);
                reloadList();
            } else {
                n.b("重复点击");
            }
            selectedTabIndex = position;
        }
    }

    private void setupTabs() {
        // Tab positions map to status codes as 0→"0", 1→"2" and 2→"1". The batch button is visible
        // only on the first tab.
        String[] taskStatuses = new String[]{"待审核", "审核驳回", "已通过"};
        for (String status : taskStatuses) {
            tabEntities.add(new TabEntity(status));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.a.b_2() {
            @Override
            public void a(int position) {
                n.b("标签下标 ： " + position);
                if (position == 0) {
                    statusFilter = "0";
                    batchTv.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    statusFilter = "2";
                    batchTv.setVisibility(View.GONE);
                    mPresenter.toggleBatch(true);
                } else {
                    statusFilter = "1";
                    batchTv.setVisibility(View.GONE);
                    mPresenter.toggleBatch(true);
                }
                tabLayout.setCurrentTab(position);
                params = new HashMap(2);
                params.put("status", statusFilter);
                params.put("sort", sortOrder);
                // Example: with the 全部 category selected, taskClassifyId is -1 and the request
                // carries "" for it.
                params.put("taskClassifyId", taskClassifyId == -1 ? "" : taskClassifyId);
                mPresenter.loadTaskList(true, params);
            }

            @Override
            public void b(int position) {

            }
        });
    }

    private void initRefresh() {
        // 刷新事件监听
        mSwipeRefreshLayout.a((com.scwang.smartrefresh.layout.c.b_2) this);
        mSwipeRefreshLayout.a((com.scwang.smartrefresh.layout.c.d) this);
        com.jess.arms.utils.ArmsUtils.configRecyclerView(mRecyclerView, layoutManager);
        mRecyclerView.setHasFixedSize(false);
    }

    /**
     * Rebuilds the first-page query from the current filters, then calls toggleBatch with the
     * inverse of batchMode. Used by the sort button and by callback b.
     */
    private void reloadSorted() {
        params = new HashMap(3);
        params.put("status", statusFilter);
        params.put("sort", sortOrder);
        params.put("taskClassifyId", taskClassifyId == -1 ? "" : taskClassifyId);
        mPresenter.loadTaskList(true, params);
        mPresenter.toggleBatch(!batchMode);
    }

    @Override
    public void b(@NonNull j refreshlayout) {
        reloadSorted();
    }

    /**
     * Builds the same query as reloadList, but this is the only load that passes false as
     * loadTaskList's first argument.
     */
    @Override
    public void a(@NonNull j refreshlayout) {
        n.b("加载更多");
        params = new HashMap(3);
        params.put("status", statusFilter);
        params.put("sort", sortOrder);
        params.put("taskClassifyId", taskClassifyId == -1 ? "" : taskClassifyId);
        mPresenter.loadTaskList(false, params);
    }

    private void reloadList() {
        params = new HashMap(3);
        params.put("status", statusFilter);
        params.put("sort", sortOrder);
        params.put("taskClassifyId", taskClassifyId == -1 ? "" : taskClassifyId);
        mPresenter.loadTaskList(true, params);
    }

    @Override
    public void showTaskClassify(List<TaskClassify.DataBean> mList) {
        // A raw list lets the 全部 entry (id -1, pre-checked) sit at position 0 ahead of the server
        // categories. The click lambda captures this same list, so adapter positions index
        // straight into it.
        List mList1 = new ArrayList();
        TaskClassify.DataBean dataBean = new TaskClassify.DataBean();
        dataBean.setTitle("全部");
        dataBean.setCheckBox(true);
        dataBean.setTaskClassifyId(-1);
        mList1.add(dataBean);
        mList1.addAll(mList);
        // Each call creates a new adapter and a new horizontal layout manager, replacing any
        // earlier ones.
        classifyAdapter = new TaskClassifyAdapter(mList1);
        classifyAdapter.setOnItemClickListener(
                (view, viewType, data, position) -> onClassifyItemClick(mList1, view, viewType, data, position));
        mRecyclerViewTab.setAdapter(classifyAdapter);
        tabLayoutManager = new LinearLayoutManager(activityContext);
        tabLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        com.jess.arms.utils.ArmsUtils.configRecyclerView(mRecyclerViewTab, tabLayoutManager);
    }

    @Override
    public void showExamineResult(int number, boolean pass, String taskCommitIds) {
        // A later openPassPage forwards this count to PassActivity.
        taskNumber = number;

        // The title formats number as text. The pass flag picks the hint_0/hint_1 labels, and
        // reject picks hint_7/hint_6.
        new CommonDialog.Builder(this)
                .setTitle(String.format(
                        getString(R.string.public_merchant_check_hint_2),
                        number + ""))
                .setFirstButton(getString(pass ? R.string.public_merchant_check_hint_0 : R.string.public_merchant_check_hint_7),
                        (v) -> onDialogCancel(v))
                .setSecondButton(getString(pass ? R.string.public_merchant_check_hint_1 : R.string.public_merchant_check_hint_6), (v) -> onDialogConfirm(pass, taskCommitIds, v))
                .show();
    }

    private static void onDialogCancel(View v) {

    }

    private void onDialogConfirm(boolean pass, String taskCommitIds, View v) {
        n.b(getString(R.string.public_merchant_check_hint_1));
        // The pass path puts only status "1" in the map with no ids, unlike passCommit, and
        // submitReview gets true.
        params = new HashMap(1);
        if (pass) {
            params.put("status", "1");
            mPresenter.submitReview(true, params);
        } else {
            // The reject path clears check-all as openPassPage does, then hands the whole
            // taskCommitIds string to RejectActivity.
            if (checkAllCheckBox.isChecked()) {
                checkAllCheckBox.setChecked(false);
                mPresenter.checkAll(false);
            }
            ARouter.getInstance().build("/merchant_home/RejectActivity")
                    .withString("task_commitId", taskCommitIds)
                    .navigation(activityContext);
        }
    }

    @OnClick({R.id.tv_rank, R.id.tv_batch, R.id.tv_yes, R.id.tv_no, R.id.merchant_cb_check})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_rank) {
            // A true tag means the list is ascending, so a tap switches it to descending, and vice
            // versa. Example: the first tap sees false, so it sets "asc" and the tag to true.
            if ((Boolean) sortTv.getTag()) {
                sortTv.setText(getString(R.string.public_desc));
                Drawable drawable = getResources().getDrawable(R.drawable.ic_rank_asc);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                //        第一 0：左，1：上，2：右，3：下
                sortTv.setCompoundDrawables(null, null, drawable, null);
                sortOrder = "desc";
                sortTv.setTag(false);
            } else {
                sortTv.setText(getString(R.string.public_asc));
                Drawable drawable = getResources().getDrawable(R.drawable.ic_rank_desc);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                //        第一 0：左，1：上，2：右，3：下
                sortTv.setCompoundDrawables(null, null, drawable, null);
                sortOrder = "asc";
                sortTv.setTag(true);
            }
            reloadSorted();
        } else if (id == R.id.tv_batch) {
            // Passes the current batchMode unchanged, whereas reloadSorted passes its inverse.
            mPresenter.toggleBatch(batchMode);
        } else if (id == R.id.tv_yes) {
            // These screen-level buttons ask the presenter to review the checked items. They are
            // separate from the per-row buttons handled in onExamineItemClick.
            mPresenter.reviewChecked(true);
        } else if (id == R.id.tv_no) {
            mPresenter.reviewChecked(false);
        } else if (id == R.id.merchant_cb_check) {
            // checkEnabled stays true until onAllChecked runs, so the first tap calls
            // checkAll(true).
            mPresenter.checkAll(checkEnabled);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page with the current filters on every resume, so the list is also
        // refreshed after returning from PassActivity, RejectActivity or the chat screen.
        params = new HashMap(3);
        params.put("status", statusFilter);
        params.put("sort", sortOrder);
        params.put("taskClassifyId", taskClassifyId == -1 ? "" : taskClassifyId);
        mPresenter.loadTaskList(true, params);
    }
}
