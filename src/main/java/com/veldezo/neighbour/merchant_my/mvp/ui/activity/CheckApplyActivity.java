/*
 * Shows a list of task enrollments for the merchant to review. Three tabs filter the list by
 * status, a sort button flips the order, and the refresh layout reloads the list or fetches more.
 * Tapping an item's approve or reject button opens a confirm dialog that audits that single
 * enrollment, while the activity-level buttons, batch toggle and select-all checkbox call
 * presenter batch methods. The presenter answers through the view callbacks further down, such as
 * enterBatchMode, showCheckDialog and goToPassPage. The fields statusFilter, sortOrder, batchMode,
 * checkEnabled and the shared requestParams map carry state between these paths.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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
import com.veldezo.neighbour.merchant_my.component.DaggerCheckApplyComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.CheckApplyContract;
import com.veldezo.neighbour.merchant_my.mvp.presenter.CheckApplyPresenter;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.TaskEnrollAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import timber.log.Timber;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.bean.TabEntity;
import me.jessyan.armscomponent.commonres.dialog.CommonDialog;
import me.jessyan.armscomponent.commonres.model.entity.TaskEnrollBean;

@Route(path = "/merchant_my/CheckApplyActivity")
public class CheckApplyActivity
        extends MyBaseActivity<CheckApplyPresenter>
        implements com.scwang.smartrefresh.layout.c.b_2, com.scwang.smartrefresh.layout.c.d,
        CheckApplyContract.CheckApplyView {

    /**
     * Not assigned in this class, but initData hands it to the RecyclerView and registers the item
     * listener on it, so it must be non-null before initData runs.
     */
    TaskEnrollAdapter adapter;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Looked up with findViewById in initData rather than bound, and toggled only by showEmpty and
     * hideEmpty.
     */
    ConstraintLayout noDataLayout;

    @BindView(R.id.tv_rank)
    TextView sortTv;
    @BindView(R.id.cl_checkAll)
    ConstraintLayout checkAllCl;
    @BindView(R.id.tv_batch)
    TextView batchTv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    /**
     * Shared request map that several paths replace with a fresh one (onResume, tab select,
     * queryEnrolls, submitAudit); reloadList and the load-more callback only overwrite status and
     * sort on whichever map was assigned last, so any other key in it, such as enrollIds, stays.
     */
    HashMap requestParams;
    CheckBox checkAllCheckBox;
    /**
     * Set to this in initData and used as the navigation context in goToPassPage.
     */
    CheckApplyActivity hostActivity;
    /**
     * Written by showCheckDialog and queryEnrolls; goToPassPage sends it as "task_number".
     */
    private int enrollId;
    /**
     * False after exitBatchMode and true after enterBatchMode. The batch button passes it unchanged
     * and reloadList passes it negated.
     */
    private boolean batchMode = false;
    /**
     * Set only by disableCheck and enableCheck, and passed to checkAll when the select-all
     * checkbox is tapped.
     */
    private boolean checkEnabled = true;
    private String sortOrder = "desc";
    /**
     * Status code sent as "status"; a tab selection changes it, and it starts on the pending list.
     */
    private String statusFilter = "0";
    /**
     * initTabs appends to this list without clearing it, so it must run once per activity.
     */
    private ArrayList<com.flyco.tablayout.a.a_2> tabEntities = new ArrayList<>();

    /**
     * The item object is cast to the enrollment bean. Approve and reject first show a confirm
     * dialog whose first button does nothing and whose second submits. Tapping the avatar opens
     * the chat route with the submitter's username, name and logo and chat type 1.
     */
    private void onItemChildClick(View view, int position, Object o, int childPosition) {
        TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean data = (TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean)o;
        switch (view.getId()) {
            // 通过
            case R.id.tv_yes:
                new CommonDialog.Builder(this)
                        .setTitle("是否通过")
                        .setFirstListener(CheckApplyActivity::onApproveDialogDismiss)
                        .setSecondButton("确定通过",
                                v -> {
                                    approveEnroll(data, v);
                                }).show();
                break;
            // 驳回
            case R.id.tv_no:
                new CommonDialog.Builder(this)
                        .setTitle("是否驳回")
                        .setFirstListener(CheckApplyActivity::onRejectDialogDismiss)
                        .setSecondButton("确定驳回",
                                v -> {
                                    rejectEnroll(data, v);
                                }).show();

                break;
            //点击头像
            case R.id.iv_app_logo:
                n.b(" 聊聊 ");
                ARouter.getInstance()
                        .build("/merchant_msg/ChatActivity")
                        .withString("userId", String.valueOf(data.getCloudCommitUserDTO().getNUsername()))
                        .withInt("chatType", 1)
                        .withString("nName", String.valueOf(data.getCloudCommitUserDTO().getNName()))
                        .withString("nLogo", data.getCloudCommitUserDTO().getNLogo())
                        .navigation(getActivity());

                break;
        }
    }


    /**
     * Submits status "2", rejected, for this one enrollment only.
     */
    private void rejectEnroll(TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean data, View v) {
        queryEnrolls(data.getEnrollId(), "2" );

    }

    private static void onRejectDialogDismiss(View v) {

    }

    /**
     * Submits status "1", approved, for this one enrollment only.
     */
    private void approveEnroll(TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean data, View v) {
        queryEnrolls(data.getEnrollId(), "1" );
    }

    /**
     * 提交单条报名的审核结果
     *
     * @param enrollId 报名id
     * @param status   0 待审核 1 已通过 2 已驳回
     */
    private void queryEnrolls(int enrollId, String status) {
        this.enrollId = 1;
        // A fresh map holds just this enrollment and its status. auditEnrolls gets false here,
        // whereas submitAudit passes true with a map that has no enrollIds.
        requestParams = new HashMap<>(2);
        requestParams.put("enrollIds", enrollId);
        requestParams.put("status", status);  //审核状态 0 待审核 1 已通过 2 已驳回
        mPresenter.auditEnrolls(false, requestParams);
    }

    /**
     * Tab order differs from status code order: tab 0 sends "0", tab 1 "2" and tab 2 "1", matching
     * the titles. Only the pending tab keeps the batch button visible. The other two call
     * switchBatchMode(true) before the list is requested again with a fresh map and true as the
     * first argument.
     */
    private void initTabs() {
        String[] tabTitles = {"待审核", "审核驳回", "已通过"};
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i]));

        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.a.b_2() {
            @Override
            public void a(int i) {

                n.b("标签下标 ： " + i);
//                0 待审核 1 已通过 2 已驳回
                if (i == 0) {
                    statusFilter = "0";
                    batchTv.setVisibility(View.VISIBLE);

                } else if (i == 1){
                    statusFilter = "2";
                    batchTv.setVisibility(View.GONE);
                    mPresenter.switchBatchMode(true);


                }else {
                    statusFilter = "1";
                    batchTv.setVisibility(View.GONE);
                    mPresenter.switchBatchMode(true);
                }

                tabLayout.setCurrentTab(i);
                // A new map here drops any enrollIds key left by an earlier single audit.
                requestParams = new HashMap<>(2);
                requestParams.put("status", statusFilter);
                requestParams.put("sort", sortOrder);
                n.a("-----------a---initTabLayout");
                mPresenter.requestEnrollList(true, requestParams);
            }

            @Override
            public void b(int i) {
            }
        });
    }

    private void initRefresh() {
        // The casts are needed because the activity implements both interfaces, so an uncast this
        // would match either overload.
        mSwipeRefreshLayout.a((com.scwang.smartrefresh.layout.c.b_2) this);
        mSwipeRefreshLayout.a((com.scwang.smartrefresh.layout.c.d) this);
        // layoutManager is not assigned in this class, so whatever value it holds at this point is
        // what gets passed.
        com.jess.arms.utils.ArmsUtils.configRecyclerView(mRecyclerView, layoutManager);
        mRecyclerView.setHasFixedSize(false);
    }

    private static void onDialogDismiss(View v) {
    }

    /**
     * isPass true sends "1", false sends "2"; unlike queryEnrolls, the map carries no enrollIds.
     */
    private void submitAudit(boolean isPass, View v) {
        n.b(getString(R.string.public_merchant_check_hint_1));
        requestParams = new HashMap<>(1);
        requestParams.put("status", isPass ? "1" : "2");
        mPresenter.auditEnrolls(true, requestParams);
    }

    private static void onApproveDialogDismiss(View v) {
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_check_apply;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        Timber.tag(TAG).w("showLoading");
    }

    @Override
    public void showCheckDialog(int enrollId, boolean isPass) {
        // Stored so a later goToPassPage can forward this id. The title formats the id into a
        // string resource, and both button labels are chosen by isPass.
        this.enrollId = enrollId;
        new CommonDialog.Builder(this)
                .setTitle(String.format(getString(R.string.public_merchant_check_hint_2), "" + enrollId))
                .setFirstButton(getString(isPass ? R.string.public_merchant_check_hint_0 : R.string.public_merchant_check_hint_7),
                        CheckApplyActivity::onDialogDismiss)
                .setSecondButton(getString(isPass ? R.string.public_merchant_check_hint_1 : R.string.public_merchant_check_hint_6),
                        v -> {
                            submitAudit(isPass, v);
                        }).show();

    }

    @OnClick({R.id.tv_rank, R.id.tv_batch, R.id.tv_yes, R.id.tv_no, R.id.merchant_cb_check})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rank:
                // The tag is a Boolean set to false in initData, so the first tap takes the else
                // branch: the label shows ascending, sortOrder becomes "asc" and the tag turns
                // true, and the next tap goes back to "desc". If the tag were never set, this
                // unboxing would throw.
                if ((Boolean) sortTv.getTag()) {
                    sortTv.setText(getString(R.string.public_desc));
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_rank_asc);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    sortTv.setCompoundDrawables(null, null, drawable, null);
                    sortOrder = "desc";
                    sortTv.setTag(false);
                } else {
                    sortTv.setText(getString(R.string.public_asc));
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_rank_desc);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    sortTv.setCompoundDrawables(null, null, drawable, null);
                    sortOrder = "asc";
                    sortTv.setTag(true);
                }
                // The list is reloaded with the new sort order right away.
                reloadList();
                break;
            case R.id.tv_batch:
                // batchMode is changed only by enterBatchMode and exitBatchMode, not here.
                mPresenter.switchBatchMode(batchMode);
                break;
            case R.id.tv_yes:
                // These ids belong to the activity layout's batch buttons; item rows reuse the
                // same ids, but those clicks reach onItemChildClick instead.
                mPresenter.batchAudit(true);
                break;
            case R.id.tv_no:
                mPresenter.batchAudit(false);
                break;
            case R.id.merchant_cb_check:
                mPresenter.checkAll(checkEnabled);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first page is requested on every resume, which also makes this the first place
        // requestParams is created before any refresh or load-more can reuse it.
        requestParams = new HashMap<>(2);
        requestParams.put("status", statusFilter);
        requestParams.put("sort", sortOrder);
        n.a("-----------a---onResume");
        mPresenter.requestEnrollList(true, requestParams);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // The sort tag must be set before any tap on the sort button. initTabs comes last because
        // its listener uses batchTv and the presenter.
        setTitle(getString(R.string.public_merchant_apply_check_text));
        sortTv.setTag(false);
        hostActivity = this;
        initRefresh();
        mRecyclerView.setAdapter(adapter);
        checkAllCheckBox = findViewById(R.id.merchant_cb_check);
        noDataLayout = findViewById(R.id.noDateLayout);
        adapter.setOnItemClickListener((view, position, o, childPosition) -> {
            onItemChildClick(view, position, o, childPosition);
        });
        initTabs();
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // The generated Dagger component is built from the app component and this view, then
        // injects this activity's dependencies.
        DaggerCheckApplyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    // 上拉加载更多
    @Override
    public void a(@NonNull j refreshLayout) {
        n.b("onLoadMore");
        // Reuses the current map, overwriting only status and sort, and passes false where the
        // refresh paths pass true.
        requestParams.put("status", statusFilter);
        requestParams.put("sort", sortOrder);
        n.a("-----------a---initPaginate");
        mPresenter.requestEnrollList(false, requestParams);
    }

    @Override
    public void hideLoading() {
        Timber.tag(TAG).w("hideLoading");
        mSwipeRefreshLayout.a();
    }

    // 下拉刷新
    @Override
    public void b(@NonNull j refreshLayout) {
        n.b("onRefresh");
        reloadList();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void goToPassPage() {
        // Select-all is cleared both on the checkbox and in the presenter before navigating, so
        // the selection does not carry over when the user comes back.
        if (checkAllCheckBox.isChecked()) {
            checkAllCheckBox.setChecked(false);
            mPresenter.checkAll(false);
        }
        // enrollId is whatever showCheckDialog or queryEnrolls last stored.
        ARouter.getInstance()
                .build("/merchant_home/PassActivity")
                .withInt("task_number", enrollId)
                .navigation(hostActivity);
    }

    @Override
    public void exitBatchMode() {
        n.b("显示   批量处理");
        // The select-all row is hidden and the button label switched so the screen matches
        // batchMode = false.
        checkAllCl.setVisibility(View.GONE);
        batchTv.setText(getString(R.string.public_bulk_deal));
        batchMode = false;
    }

    @Override
    public void enterBatchMode() {
        n.b("显示   完成");
        // The select-all row is shown and the button label changed to the done text, in step with
        // batchMode = true.
        checkAllCl.setVisibility(View.VISIBLE);
        batchTv.setText(getString(R.string.public_merchant_shift_compelete_text));
        batchMode = true;
    }

    @Override
    public void disableCheck() {
        checkEnabled = false;
    }

    @Override
    public void enableCheck() {
        checkEnabled = true;
    }

    @Override
    public void doNothing() {
    }

    @Override
    public void finishLoadMore() {
        mSwipeRefreshLayout.b();
    }

    @Override
    public void showNoMoreData() {
        mSwipeRefreshLayout.c();
    }

    @Override
    public void showEmpty() {
        // Makes the same call as showNoMoreData before the empty layout is shown.
        mSwipeRefreshLayout.c();
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        noDataLayout.setVisibility(View.GONE);
    }

    private void reloadList() {
        // requestParams must already exist; onResume creates it, so this works from the first
        // refresh or sort tap on. The batch flag is passed negated, unlike the batch button, which
        // passes it unchanged.
        requestParams.put("status", statusFilter);
        requestParams.put("sort", sortOrder);
        mPresenter.requestEnrollList(true, requestParams);
        mPresenter.switchBatchMode(!batchMode);
    }
}
