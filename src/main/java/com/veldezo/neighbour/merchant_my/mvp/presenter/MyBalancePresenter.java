/*
 * Loads two paged lists for a balance screen, withdrawal records and invest records, and keeps the
 * injected adapters in step with them. onCreate starts both loads. Each load builds an Rx chain on
 * a model call: it subscribes on an IO thread, shows a progress state through showProgress,
 * retries failed sources, delivers on the main thread, hides that progress state in doFinally and
 * is bound to the view's lifecycle. An OK response changes the injected list in place and then
 * notifies the matching adapter with a full change or a range insert. pageIndex belongs only to
 * the withdrawal list, while both loaders write previousSize.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.vondear.rxtool.b.a_2;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.merchant_my.mvp.contract.MyBalanceContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.BalanceDetail;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.DrawMoneyRecord;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.DrawMoneyRecordAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.utils.DimensConstants;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyBalancePresenter extends BasePresenter<MyBalanceContract.Model, MyBalanceContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Changed in place only by loadWithdrawals, which notifies recordAdapter after each change, so
     * any other edit to this list needs its own notify call.
     */
    @Inject
    List<DrawMoneyRecord.DataBean.CloudWithdrawalDOSBean> withdrawalRecords;
    @Inject
    List<BalanceDetail.DataBean.CloudInvestRecodeDOSBean> investRecords;
    /**
     * Notified by loadInvestRecords after it changes investRecords.
     */
    @Inject
    RecyclerView.Adapter adapter;
    @Inject
    DrawMoneyRecordAdapter recordAdapter;




    /**
     * Size of the list being appended to, taken just before addAll so it is the first inserted
     * position. Each onNext sets it and reads it within the same main-thread callback.
     */
    private int previousSize;
    /**
     * Next withdrawal page to request. A refresh resets it to 1 and each OK response advances it,
     * so the next load-more after a refresh asks for page 2. A failed or non-OK response leaves it
     * as it is, so the same page is requested again.
     */
    private int pageIndex = 1;
    @Inject
    public MyBalancePresenter(MyBalanceContract.Model model, MyBalanceContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // Withdrawals load as a refresh, but invest records load with pullToRefresh false and
        // page 1. So the first invest page shows the load-more indicator and is appended rather
        // than cleared.
        loadWithdrawals(true);
        loadInvestRecords(false, 1);
    }
    public void loadWithdrawals(boolean pullToRefresh) {
        if (App.getCachedUser() == null){
            return;
        }
        if (pullToRefresh) pageIndex = 1;
        // RetryWithDelay(3, 2) resubscribes up to three times, two seconds apart. Because
        // doOnSubscribe sits above retryWhen, each retry calls showProgress again, while doFinally
        // sits below it and runs once when the whole chain ends, errors or is disposed.
        mModel.getDrawMoneyRecords(App.getCachedUser().getNId(), pageIndex)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showProgress(pullToRefresh, disposable);
                })
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoadingBar(pullToRefresh);
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DrawMoneyRecord>(errorHandler) {
                    @Override
                    public void onNext(DrawMoneyRecord record) {
                        // Only a code equal to DimensConstants.OK counts as success. Any
                        // other code passes the message to a_2.e and leaves the list and pageIndex
                        // unchanged.
                        if (record.getCode() == DimensConstants.OK) {
                            pageIndex++;
                            if (pullToRefresh) withdrawalRecords.clear();
                            // Example: with 10 records shown, a load-more that returns 5 gives
                            // previousSize 10 and rows 10 to 14 reported as inserted. On a refresh
                            // the list is cleared first, so previousSize is 0.
                            previousSize = withdrawalRecords.size();
                            n.b("更新之前列表总长度,用于确定加载更多的起始位置" + previousSize);
                            withdrawalRecords.addAll(record.getData().getCloudWithdrawalDOS());
                            n.b("任务列表: " + withdrawalRecords);
                            // Only a refresh toggles the empty view. A load-more with no rows
                            // calls showNoMoreData instead and leaves the earlier rows shown.
                            if (pullToRefresh) {
                                if(record.getData().getCloudWithdrawalDOS().size() == 0){
                                    mRootView.showEmptyView();
                                }else {
                                    mRootView.hideEmptyView();
                                }
                                recordAdapter.notifyDataSetChanged();
                            } else if (record.getData().getCloudWithdrawalDOS().size() > 0) {
                                n.b("adapter.notifyItemRangeInserted加载更多");
                                recordAdapter.notifyItemRangeInserted(previousSize, record.getData().getCloudWithdrawalDOS().size());
                            } else {
                                n.b("我也是有底綫的");
                                mRootView.showNoMoreData();
                            }
                        } else {
                            a_2.e(record.getMsg());
                        }
                    }
                });
    }

    /**
     * Does nothing without a cached user. page goes straight to the model; this list has no
     * pageIndex of its own.
     */
    public void loadInvestRecords(boolean pullToRefresh, int page) {
        if (App.getCachedUser() == null){
            return;
        }
        // The user id is sent as a string here, while loadWithdrawals passes getNId() as it is.
        mModel.getBalanceDetail(String.valueOf(App.getCachedUser().getNId()),page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showProgress(pullToRefresh, disposable);
                })
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoadingBar(pullToRefresh);
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BalanceDetail>(errorHandler) {
                    @Override
                    public void onNext(BalanceDetail detail) {
                        if (detail.getCode() == DimensConstants.OK) {
                            // The whole response goes to the view on every OK code, before the
                            // list is touched, even when it carries no invest rows.
                            mRootView.showBalanceDetail(detail);
                            if (pullToRefresh) investRecords.clear();
                            previousSize = investRecords.size();
                            n.b("更新之前列表总长度,用于确定加载更多的起始位置" + previousSize);
                            investRecords.addAll(detail.getData().getCloudInvestRecodeDOS());
                            n.b("任务列表: " + investRecords);
                            // Unlike the withdrawal list, a refresh here never shows or hides the
                            // empty view. An empty refresh just clears the list and notifies a
                            // full change.
                            if (pullToRefresh) {
                                adapter.notifyDataSetChanged();
                            } else if (detail.getData().getCloudInvestRecodeDOS().size() > 0) {
                                n.b("mAdapter.notifyItemRangeInserted加载更多");
                                adapter.notifyItemRangeInserted(previousSize, detail.getData().getCloudInvestRecodeDOS().size());
                            } else {
                                n.b("我也是有底綫的");
                                mRootView.showNoMoreData();
                            }
                        } else {
                            a_2.e(detail.getMsg());

                        }
                    }
                });
    }


    /**
     * The flag picks the pull-to-refresh indicator or the load-more footer. hideLoadingBar gets
     * the same flag from the same chain, so it stops the indicator started here.
     */
    private void showProgress(boolean pullToRefresh, Disposable disposable) throws Exception {
        if (pullToRefresh){
            mRootView.showLoading();
            n.b("显示下拉刷新的进度条");
        }else{
            mRootView.onLoadMoreStart();
            n.b("显示上拉加载更多的进度条");
        }
    }

    private void hideLoadingBar(boolean pullToRefresh) throws Exception {
        if (pullToRefresh){
            mRootView.hideLoading();
            n.b("隐藏下拉刷新的进度条");
        }
        else{
            mRootView.onLoadMoreEnd();
            n.b("隐藏上拉加载更多的进度条");
        };
    }

    /**
     * Drops four injected helpers after the base cleanup. The record lists, adapters and paging
     * fields keep their values.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
