/*
 * Drives the task-application review screen. requestEnrollList fills cloudTaskList page by page
 * and keeps page pointing at the next page. checkAll and switchBatchMode flip flags on the same
 * rows; batchAudit reads the checked rows into enrollIds, and auditEnrolls sends them.
 * cloudTaskList and adapter are not set by the constructor and must exist before any of these
 * runs, and every change to the list is followed by adapter.notifyDataSetChanged().
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.vondear.rxtool.b.a_2;
import com.veldezo.neighbour.merchant_my.mvp.contract.CheckApplyContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.TaskEnrollAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.model.entity.TaskEnrollBean;
import me.jessyan.armscomponent.commonres.utils.DimensConstants;
import me.jessyan.armscomponent.commonres.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The applications to the merchant's tasks: the paged list by status, passing or rejecting one,
 * and batch review with select-all.
 */
public class CheckApplyPresenter extends BasePresenter<CheckApplyContract.Model, CheckApplyContract.CheckApplyView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    /**
     * The rows on screen. requestEnrollList replaces or extends it, and the check methods change
     * its rows' flags in place.
     */
    List<TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean> cloudTaskList;
    TaskEnrollAdapter adapter;
    /**
     * The next page to ask for. It starts at 1, goes back to 1 on refresh, and rises only after a
     * page that returned rows.
     */
    private int page = 1;
    /** The checked applications' ids, comma-separated, for a batch review. */
    private String enrollIds;

    public CheckApplyPresenter(CheckApplyContract.Model model, CheckApplyContract.CheckApplyView rootView) {
        super(model, rootView);
    }

    /**
     * isRefresh true reloads from page 1 and shows the loading view; false asks for the next page
     * and appends to the list.
     */
    public void requestEnrollList(boolean isRefresh, HashMap params) {
        if (isRefresh) {
            page = 1;
            mRootView.showLoading();
        }
        params.put("nowPage", String.valueOf(page));
        // The merchant id comes from the cached user on every call, overwriting any shopUserId
        // already in params.
        params.put("shopUserId", String.valueOf(App.getCachedUser().getNId()));
        mModel.listTaskEnroll(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isRefresh) mRootView.hideLoading(); else mRootView.finishLoadMore();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TaskEnrollBean>(errorHandler) {
                    @Override
                    public void onNext(TaskEnrollBean data) {
                        // A non-OK code shows the message and returns before the list, page or
                        // empty state change.
                        if (data.getCode() != DimensConstants.OK) {
                            a_2.e(data.getMsg());
                            return;
                        }
                        List<TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean> rows = data.getData().getCloudTaskEnrollDTOS();
                        if (isRefresh) {
                            // Cleared only after a successful refresh, so a failed refresh keeps
                            // the old rows on screen.
                            cloudTaskList.clear();
                        }
                        cloudTaskList.addAll(rows);
                        adapter.notifyDataSetChanged();
                        // Example: a refresh with 10 rows sets page to 2; a later load-more
                        // returning none leaves page at 2 and calls showNoMoreData. An empty
                        // refresh gives no such notice, only the empty view below.
                        if (!rows.isEmpty()) {
                            page++;
                        } else if (!isRefresh) {
                            mRootView.showNoMoreData();
                        }
                        if (cloudTaskList.isEmpty()) {
                            mRootView.showEmpty();
                        } else {
                            mRootView.hideEmpty();
                        }
                    }
                });
    }

    /**
     * Sends the review in params (status 1 pass, 2 reject); a batch review adds the checked ids.
     */
    public void auditEnrolls(boolean isBatch, HashMap params) {
        // enrollIds is whatever the last batchAudit stored, so batchAudit must run first. The rest
        // of the review, including the status, must already be in params.
        if (isBatch) {
            params.put("enrollIds", enrollIds);
        }
        params.put("shopUserId", String.valueOf(App.getCachedUser().getNId()));
        mModel.examineTaskEnroll(params)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyResponse>(errorHandler) {
                    @Override
                    public void onNext(MyResponse data) {
                        // Success goes to the pass page whether one application or a batch was
                        // reviewed; the list is not reloaded here.
                        if (data.getCode() == DimensConstants.OK) {
                            mRootView.goToPassPage();
                        } else {
                            a_2.e(data.getMsg());
                        }
                    }
                });
    }

    /**
     * Collects the checked rows and asks to confirm the batch review.
     */
    public void batchAudit(boolean isPass) {
        // Only rows whose check box is set are counted. With none, a message is shown and no
        // dialog opens.
        List<Integer> ids = new ArrayList<>();
        for (TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean row : cloudTaskList) {
            if (row.isCheckBox()) {
                ids.add(row.getEnrollId());
            }
        }
        if (ids.isEmpty()) {
            a_2.e("请选择待审核的任务");
            return;
        }
        // Example: ids [3, 7, 12] prints as "[3, 7, 12]"; dropping the brackets gives "3, 7, 12",
        // and removing spaces gives "3,7,12".
        enrollIds = ids.toString().substring(1, ids.toString().length() - 1).replace(" ", "");
        mRootView.showCheckDialog(ids.size(), isPass);
    }

    /**
     * Sets every row's check box to isCheckAll. true tells the view to offer unchecking next;
     * false tells it to offer checking all.
     */
    public void checkAll(boolean isCheckAll) {
        for (TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean row : cloudTaskList) {
            row.setCheckBox(isCheckAll);
        }
        if (isCheckAll) {
            mRootView.disableCheck();
        } else {
            mRootView.enableCheck();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * isOpenBatch is the state before the switch: true ends batch mode, false starts it.
     */
    public void switchBatchMode(boolean isOpenBatch) {
        for (TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean row : cloudTaskList) {
            // Every row's Ischeck flag becomes the new mode, the opposite of isOpenBatch. Check
            // boxes set earlier keep their value.
            row.setIscheck(!isOpenBatch);
        }
        if (isOpenBatch) {
            mRootView.exitBatchMode();
        } else {
            mRootView.enterBatchMode();
        }
        adapter.notifyDataSetChanged();
    }
}
