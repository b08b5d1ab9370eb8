/*
 * Drives a paged task-review list. loadTaskList fetches pages into the tasks list and tells
 * adapter which rows changed, while the batch and selection methods flip per-row flags on the same
 * list. tasks and adapter are not assigned in this class, so they must be set before any list
 * method runs. checkAll and reviewChecked build the comma-joined taskCommitIds string that
 * submitReview sends when isToSingle is true, so one of them must run first. Each request runs on
 * io, retries up to 3 times two seconds apart, delivers on the main thread and is bound to the
 * view's lifecycle.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.vondear.rxtool.b.a_2;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.merchant_my.mvp.contract.CheckContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.TaskExamineAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;
import me.jessyan.armscomponent.commonres.model.entity.TaskExamineBean;
import me.jessyan.armscomponent.commonres.utils.DimensConstants;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class CheckPresenter extends BasePresenter<CheckContract.Model, CheckContract.View2> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    com.jess.arms.integration.AppManager appManager;

    /**
     * Rows shown by adapter; loadTaskList appends to it and the flag methods change its elements
     * in place, so adapter must be notified after each change.
     */
    List<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean> tasks;
    TaskExamineAdapter adapter;
    /**
     * Next page to request; it is reset to 1 on refresh and raised only after a response is
     * applied, so an early return asks for the same page next time.
     */
    private int page = 1;
    /**
     * Size of tasks before the latest page was appended, used as the insert position for
     * notifyItemRangeInserted.
     */
    private int startPosition;
    /**
     * True while batch selection is open; toggleBatch sets it and pages that arrive later read it.
     */
    boolean batchMode;
    /**
     * Comma-joined IDs built by checkAll or reviewChecked and sent by submitReview.
     */
    String taskCommitIds;
    List<Integer> taskCommitIdList;

    public CheckPresenter(CheckContract.Model model, CheckContract.View2 rootView) {
        super(model, rootView);
    }

    public void loadTaskList(boolean isRefresh, Map<String, String> params) {
        n.a("-----------任务审核initData");
        if (isRefresh) page = 1;
        // This writes into the caller's map, so the map still holds nowPage and shopUserId after
        // the call.
        params.put("nowPage", String.valueOf(page));
        params.put("shopUserId", String.valueOf(App.getCachedUser().getNId()));
        // The subscribeOn(mainThread) after doOnSubscribe makes showProgressBar run on the main
        // thread, while the request itself runs on io.
        mModel.getTaskExamine(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showProgressBar(isRefresh, disposable)).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideProgressBar(isRefresh))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<TaskExamineBean>(errorHandler) {
            public void handleExamine(TaskExamineBean data) {
                // An ERROR response leaves tasks and page untouched.
                if (data.getCode() == DimensConstants.ERROR) {
                    a_2.e(data.getMsg());
                    return;
                }
                if(isRefresh){
                    // Clearing before startPosition is read makes a refresh start at position 0.
                    tasks.clear();
                }
                startPosition = tasks.size();
                n.b("更新之前列表总长度,用于确定加载更多的起始位置" + startPosition);
                n.b("加载的页数" + page);
                // Example: a load-more at page 2 on an empty list returns here without adding
                // rows, and a load-more on 20 rows whose response reports nowPage 1 ends paging
                // instead.
                if (startPosition == 0 && page > 1) {
                    return;
                } else if (startPosition != 0 && data.getData().getPageDO().getNowPage() == 1)  {
                    mRootView.showNoMoreData();
                    return;
                }
                // Rows from a page loaded during batch mode get the same flag as the existing
                // rows, so their check boxes appear too.
                if(batchMode){
                    n.b("如果在批量处理中，加载更多数据时 数据显示选择按钮");
                    for(TaskExamineBean.DataBean.CloudTaskCommitDTOSBean temp:data.getData().getCloudTaskCommitDTOS()){
                        temp.setIscheck(true);
                    }
                }
                tasks.addAll(data.getData().getCloudTaskCommitDTOS());
                n.b("任务列表: " + tasks);
                // A refresh redraws the whole list because it was cleared; a load-more announces
                // only the appended range.
                if (isRefresh) {
                    if (data.getData().getCloudTaskCommitDTOS().size() == 0) {
                        if(page == 1){
                            mRootView.showNoData();
                        }
                    } else {
                        mRootView.killMyself();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    if(data.getData().getCloudTaskCommitDTOS().size()>0){
                        n.b("mAdapter.notifyItemRangeInserted加载更多");
                        // Example: with 20 rows and 10 new ones, positions 20 to 29 are announced
                        // as inserted.
                        adapter.notifyItemRangeInserted(startPosition, data.getData().getCloudTaskCommitDTOS().size());
                    }else{
                        // An empty load-more at page 1 means there is no data at all; past page 1
                        // it means the end was reached.
                        if(page == 1){
                            mRootView.showNoData();
                        }else{
                            mRootView.killMyself();
                            n.b("我也是有底綫的");
                            mRootView.showNoMoreData();
                        }
                    }
                }
                page++;
            }

            @Override
            public void onNext(TaskExamineBean data) {
                handleExamine(data);
            }
        });

    }
//    进入启动loading 退出加载loading拦截器
    private void showProgressBar(boolean isRefresh, Disposable disposable) throws Exception {
        // Picks the pull-to-refresh or the load-more indicator, matching the one hideProgressBar
        // closes for the same isRefresh.
        if (isRefresh) {
            mRootView.showLoading();
            n.b("显示下拉刷新的进度条");
        } else {
            mRootView.showLoadingMore();
            n.b(  "显示上拉加载更多的进度条");
        }
    }
    private void hideProgressBar(boolean isRefresh) throws Exception {
        if (isRefresh) {
            mRootView.hideLoading();
            n.b("隐藏下拉刷新的进度条");
        } else {
            mRootView.hideLoadingMore();
            n.b( "隐藏上拉加载更多的进度条");
        }
    }

    /**
     * Drops the injected references; tasks and adapter are kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Sets the Ischeck flag on every row without notifying adapter; callers such as toggleBatch do
     * that.
     */
    public void setItemsChecked(boolean isShowCheck){
        n.a(" tag ", "isShowCheck" + isShowCheck);
        for (TaskExamineBean.DataBean.CloudTaskCommitDTOSBean temp : tasks) {
            temp.setIscheck(isShowCheck);
        }
    }

    /**
     * With isToSingle false, params is sent as the caller built it; with true, the last
     * taskCommitIds string is added.
     */
    public void submitReview(boolean isToSingle, Map<String, String> params) {
        if (isToSingle) {
            params.put("taskCommitIds", taskCommitIds);
        }

        mModel.submitExamine(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> beginCheckRequest(disposable)).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(CheckPresenter::endCheckRequest)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<MyResponse>(errorHandler) {



            public void handleSubmit(MyResponse data) {
                // Only an OK code opens the pass page; any other code passes the server message to
                // a_2.e.
                if (data.getCode() == DimensConstants.OK) {
                    n.b("审核任务   成功" + data.getCode());
                    mRootView.openPassPage();
                }else{
                    a_2.e(data.getMsg());
                }
            }

            @Override
            public void onNext(MyResponse data) {
                handleSubmit(data);
            }
        });
    }
    /**
     * Empty hooks that run at subscribe and at termination of submitReview's request.
     */
    private static void beginCheckRequest(Disposable disposable) throws Exception{
    }
    private static void endCheckRequest() throws Exception {
    }
    /**
     * Sets the CheckBox flag, not Ischeck, on every row, and collects the ID of every row whether
     * isCheckAll is true or false.
     */
    public void checkAll(boolean isCheckAll) {
        n.a(" tag ", "checkAll");
        taskCommitIdList = new ArrayList<>();
        for (TaskExamineBean.DataBean.CloudTaskCommitDTOSBean temp: tasks) {
            temp.setCheckBox(isCheckAll);
            taskCommitIdList.add(temp.getTaskCommitId());
        }
        // Example: the IDs 3, 7 and 12 print as "[3, 7, 12]", and dropping the brackets and spaces
        // gives "3,7,12"; an empty list gives an empty string.
        taskCommitIds = taskCommitIdList.toString().substring(1, taskCommitIdList.toString().length()-1).replace(" ", "");
        n.b("批量处理id集合" + taskCommitIds);
        if (isCheckAll) {
            mRootView.onAllChecked();
            n.a(" tag ", "isCheckAll  t ");
        } else {
            mRootView.onAllUnchecked();
            n.a(" tag ", "isCheckAll  f ");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Fetches the task categories with the given token and hands the data to showTaskClassify when
     * the code is OK.
     */
    public void loadTaskClasses(String token) {
        mModel.getTaskClassify(token)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> beginRequest(disposable)).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(CheckPresenter::endRequest)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<TaskClassify>(errorHandler) {

            public void handleClassify(TaskClassify data) {
                if(data.getCode() == DimensConstants.OK){
                        n.b( "获取任务类别   成功" + data.getCode());
                        mRootView.showTaskClassify(data.getData());

                }else{
                    a_2.e(data.getMsg());
                }
            }

            @Override
            public void onNext(TaskClassify data) {
                handleClassify(data);
            }
        });
    }

    /**
     * isOpenBatch is the current state, so batchMode becomes its negation: true closes batch mode
     * and clears every row's flag, false opens it and sets them.
     */
    public void toggleBatch(boolean isOpenBatch) {

        n.b("批量处理 PPPPPPPPP");
        batchMode = !isOpenBatch;
        if (isOpenBatch) {
            setItemsChecked(false);
            mRootView.exitBatchMode();
        }else{
            setItemsChecked(true);
            mRootView.enterBatchMode();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only rows whose CheckBox flag is set are collected, and mCount ends equal to their number.
     */
    public void reviewChecked(final boolean isQualified) {
        taskCommitIdList = new ArrayList<>();
        int mCount = 0;
        for (int i = 0, len = tasks.size(); i < len; i++) {
            if (tasks.get(i).isCheckBox()) {
                taskCommitIdList.add(tasks.get(i).getTaskCommitId());
                mCount++;
            }
        }
        // The string is built before the zero check, so with nothing selected taskCommitIds
        // becomes empty and the view is not called.
        taskCommitIds = taskCommitIdList.toString().substring(1, taskCommitIdList.toString().length() - 1).replace(" ", "");
        if (mCount == 0) {
            a_2.e("请选择待审核的任务");
            return;
        }
        mRootView.showExamineResult(mCount, isQualified, taskCommitIds);
    }

    /**
     * No-op hooks for the doOnSubscribe and doFinally of loadTaskClasses.
     */
    private static void beginRequest(Disposable disposable) throws Exception {
//        noop
    }

    private static void endRequest() throws Exception{
    }
}
