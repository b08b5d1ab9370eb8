/*
 * Shows one task category's tasks in a swipe-to-refresh list; each instance is created through
 * newInstance with the category id in its arguments. initData reads the id, wires up the list and
 * asks the presenter for the first batch. Swipe refresh and end-of-list paging request again, with
 * true marking a refresh. The loading and allLoaded flags, set by the presenter's view callbacks,
 * gate further paging requests. Row buttons open a per-task pass or reject dialog, while bulk-bar
 * taps arrive through onClick, forwarded by MerchantHomeFragment.
 */
package com.veldezo.neighbour.merchant_home.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.paginate.Paginate;
import com.vondear.rxtool.n;
import com.vondear.rxui.view.dialog.RxDialog;
import com.veldezo.neighbour.merchant_home.R;
import com.veldezo.neighbour.merchant_home.mvp.contract.MerchantHomeContract;
import com.veldezo.neighbour.merchant_home.mvp.presenter.MerchantHomePresenter;
import com.veldezo.neighbour.merchant_home.mvp.ui.adapter.MerchantHomeAdapter;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.model.entity.TaskBean;
import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;
import timber.log.Timber;

/**
 * 加载每个分类下的任务列表
 */
public class TaskListFragment extends BaseFragment<MerchantHomePresenter> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, MerchantHomeContract.View {

    private boolean batchHidden = false;
    private boolean checkEnabled = true;
    /**
     * Set by showAllLoaded and cleared by onRefresh; onLoadMore sends no request while it is true.
     */
    private boolean allLoaded = false;

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;

    @Inject
    RecyclerView.LayoutManager layoutManager;
    @Inject
    MerchantHomeAdapter adapter;
    /**
     * Reported to Paginate through isLoading; startLoadMore sets it, and stopLoadMore or
     * showAllLoaded clear it.
     */
    private boolean loading;
    /**
     * Shared request parameters holding taskClassifyId; created in initData, so onRefresh and
     * onLoadMore depend on initData having run first.
     */
    HashMap params;
    private int taskNumber;
    /**
     * Built once by initPaginate; showAllLoaded checks it for null before use.
     */
    private Paginate paginate;
    /**
     * Category id read from the arguments in initData and put into params before every list
     * request.
     */
    int taskClassifyId;


    /**
     * Arguments keep the id when the fragment is recreated; initData reads it back under the same
     * TASK_CLASSIFY key.
     */
    public static TaskListFragment newInstance(int taskClassifyId) {
        TaskListFragment fragment = new TaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TASK_CLASSIFY", taskClassifyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.merchant_fragment_home_item, null);
        // None of these views gets a click listener here, so onClick only receives the host's bar
        // views.
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);

        return view;
    }

    @Override
    public void showLoading() {
        Timber.tag(TAG).w("showLoading");
        // Shows the pull-to-refresh spinner; hideLoading turns it off.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showPassDialog(int taskNumber) {
        // Stored as in the host, but the confirm button here calls passTasks instead of routing to
        // a screen.
        this.taskNumber = taskNumber;
        RxDialog dialog = new RxDialog(getContext());
        dialog.setContentView(R.layout.merchant_dialog_bulkdeal);
        TextView hintText = dialog.getWindow().findViewById(R.id.merchant_iv_task_number);
        hintText.setText(String.format(getString(R.string.public_merchant_check_hint_2), taskNumber + ""));
        dialog.getWindow().findViewById(R.id.merchant_btn_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().findViewById(R.id.merchant_btn_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                n.b(getString(R.string.public_merchant_check_hint_1));
                mPresenter.passTasks();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A fragment made without arguments fails here, so it must come from newInstance; a
        // missing key yields 0.
        taskClassifyId = getArguments().getInt("TASK_CLASSIFY");
        // The layout manager is set before the adapter on the next line.
        initRecyclerView();// 初始化下拉刷新
        recyclerView.setAdapter(adapter);
        // Each tap on a row's tv_yes or tv_no builds a fresh dialog. A tap on any other view
        // builds one but never shows it, so its tag stays unset.
        adapter.setOnItemClickListener((view, viewType, data, position) -> {
            TaskBean.DataBean.CloudTaskDTOSBean bean = (TaskBean.DataBean.CloudTaskDTOSBean) data;
            RxDialog dialog = new RxDialog(getContext());
            dialog.setContentView(R.layout.merchant_dialog_bulkdeal);
            TextView hintText = dialog.getWindow().findViewById(R.id.merchant_iv_task_number);
            TextView confirmButton = dialog.getWindow().findViewById(R.id.merchant_btn_1);
            dialog.getWindow().findViewById(R.id.merchant_btn_0).setOnClickListener(v -> dialog.dismiss());
            confirmButton.setOnClickListener(v -> {
                Postcard postcard;
                // The tag set below picks the branch: true for pass (tv_yes), false for reject
                // (tv_no).
                if ((boolean) confirmButton.getTag()) {
                    n.b("跳转 通过");
                    // Passes this one row's proof; the presenter opens the pass screen.
                    bean.setCheckBox(true);
                    mPresenter.passTasks();
                } else {
                    n.b("跳转 驳回");
                    // Rejection targets this one item, identified by its proof's id (the row's taskId).
                    postcard = ARouter.getInstance().build("/merchant_home/RejectActivity")
                            .withString("task_commitId", String.valueOf(bean.getTaskId()));
                    postcard.navigation(getContext());
                }
                // Both branches close the dialog after acting.
                dialog.dismiss();

            });
            // Texts and tag are set after the confirm listener is attached; the listener reads the
            // tag only when tapped, so this order does not matter.
            if (view.getId() == R.id.tv_yes) {
                hintText.setText("是否通过");
                confirmButton.setText("确定通过");
                confirmButton.setTag(true);
                n.b("------------通过");
                dialog.show();
            } else if (view.getId() == R.id.tv_no) {
                hintText.setText("是否驳回");
                confirmButton.setText("确定驳回");
                confirmButton.setTag(false);
                dialog.show();
                n.b("------------驳回");
            }

        });
        // Initial capacity 1 for the single key; onLoadMore and onRefresh reuse this map and put
        // the same id again.
        params = new HashMap(1);
        params.put("taskClassifyId", taskClassifyId);
        // false marks a non-refresh load; onRefresh passes true.
        mPresenter.getTaskList(false, params);
        // Called last, after the adapter is set and the first request is sent.
        initPaginate();
    }

    private void initPaginate() {
        // The null check means repeated initData calls build only one Paginate.
        if (paginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // Requests with false, like the first load, re-putting the same category id.
                    if(!allLoaded){
                        n.b("onLoadMore");
                        params.put("taskClassifyId", taskClassifyId);
                        mPresenter.getTaskList(false, params);
                    }

                }

                @Override
                public boolean isLoading() {
                    n.b("isLoading " + loading);
                    return loading;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    n.b("hasLoadedAllItems");
                    // Always false, so only the allLoaded check in onLoadMore stops further
                    // requests.
                    return false;
                }
            };
            // Threshold 0 asks for more only when the last row is reached; addLoadingListItem adds
            // a loading row at the end of the list.
            paginate = Paginate.with(recyclerView, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .addLoadingListItem(true)
                    .build();
            // Started with no more data flagged; showAllLoaded sets the same value again.
            paginate.setHasMoreDataToLoad(false);
        }
    }

    private void initRecyclerView() {
        // Swipe-to-refresh events come to this fragment's onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        // Applies the injected layout manager to the list.
        ArmsUtils.configRecyclerView(recyclerView, layoutManager);
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        com.veldezo.neighbour.merchant_home.di.component.DaggerMerchantHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    /**
     * Categories are handled by the host fragment; this page ignores them.
     */
    @Override
    public void setTaskClassify(List<TaskClassify.DataBean> data) {

    }


    @Override
    public void hideLoading() {
        Timber.tag(TAG).w("hideLoading");
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showBulkDeal() {
        n.b("显示批量处理按钮");
        // Only the flag changes here; the host fragment changes the bar's views.
        batchHidden = false;

    }

    @Override
    public void hideBulkDeal() {
        n.b("隐藏批量处理按钮");
        batchHidden = true;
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
    public void startLoadMore() {
        // Paginate's isLoading reads this, so no further page request starts while one is marked
        // in flight.
        loading=true;

    }

    @Override
    public void stopLoadMore() {
        loading=false;

    }

    @Override
    public void showAllLoaded() {
        // Clears loading and, once Paginate exists, sets allLoaded so onLoadMore stops sending
        // requests until the next onRefresh.
        loading=false;
        if (paginate != null){
            allLoaded=true;
            paginate.setHasMoreDataToLoad(false);
        }
    }


    @Override
    public void onClick(View v) {
        // Receives bar taps forwarded by MerchantHomeFragment before the host acts itself. Unlike
        // the host, tv_no here asks the presenter to reject the checked tasks.
        if (v.getId() == R.id.tv_batch) {
            mPresenter.switchBulkDeal(batchHidden);
        } else if (v.getId() == R.id.tv_yes) {
            mPresenter.passCheckedTasks();
        } else if (v.getId() == R.id.tv_no) {
            mPresenter.rejectCheckedTasks();
        } else if (v.getId() == R.id.merchant_cb_check) {
            mPresenter.checkAll(checkEnabled);
        }
    }

    @Override
    public void onDestroy() {
        // Called before super.onDestroy, while the recyclerView field still refers to the list.
        DefaultAdapter.releaseAllHolder(recyclerView);
        super.onDestroy();
        n.b("主页Fragment 销毁");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        n.b("主页Fragment onDetach");
    }

    @Override
    public void onRefresh() {
        // Reset first so paging can request again after a refresh; true marks this request as a
        // refresh.
        allLoaded=false;
        n.b("onRefresh");
        params.put("taskClassifyId", taskClassifyId);
        mPresenter.getTaskList(true, params);
    }
}
