/*
 * Drives a task list screen: paged loading of tasks filtered by a status, removing and submitting
 * tasks, and fetching the current user. onCreate starts a refresh of the first page with status 0
 * and a user fetch. Every request uses the same Rx chain: IO subscription, retry, main-thread
 * delivery and lifecycle binding, with errors routed to the injected RxErrorHandler. Only
 * loadTasks shows and hides progress. loadTasks changes taskList in place and notifies taskAdapter
 * to match. A successful submit reloads tasks and the user, and loadUserInfo writes the fresh user
 * into App.cachedUser.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.vondear.rxtool.b.a_2;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.merchant_my.mvp.contract.MyGeneralizeContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.MyGeneralizeTask;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.GeneralizeTaskAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.bean.User;
import me.jessyan.armscomponent.commonres.utils.DimensConstants;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyGeneralizePresenter extends BasePresenter<MyGeneralizeContract.Model, MyGeneralizeContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;


    /**
     * Changed in place only by loadTasks, which notifies taskAdapter after each change, so any
     * other edit needs its own notify.
     */
    @Inject
    List<MyGeneralizeTask.DataBean.CloudTaskDTOSBean> taskList;
    @Inject
    GeneralizeTaskAdapter taskAdapter;
    /**
     * Passed as page by onCreate for the first load.
     */
    int pageIndex = 1;
    /**
     * Size of taskList just before new rows are appended, used as the first inserted position.
     */
    private int previousSize;
    @Inject
    public MyGeneralizePresenter(MyGeneralizeContract.Model model, MyGeneralizeContract.View2 rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // Nothing in this class changes pageIndex, so this requests page 1 with status 0. The user
        // fetch starts alongside it, not after it.
        loadTasks(true, pageIndex,0);
        loadUserInfo();
    }
    /**
     * Returns without showing any progress when there is no cached user. page and status are
     * passed unchanged to the model.
     */
    public void loadTasks(boolean pullToRefresh,int page, int status) {
        if(App.getCachedUser()==null)return;
        // The caller chooses the page and keeps track of it, since this method has no page
        // counter, so a load-more must pass the next page itself. Because doOnSubscribe sits above
        // retryWhen, each retry runs showProgress again, and doFinally hides progress once at the
        // end.
        mModel.getGeneralizeTask(page,App.getCachedUser().getNId(),status)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> {
                showProgress(pullToRefresh, disposable);
            })
            .retryWhen(new RetryWithDelay(3, 2))
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> {
                hideProgress(pullToRefresh);
            })
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<MyGeneralizeTask>(errorHandler) {
                @Override
                public void onNext(MyGeneralizeTask dataBean) {
                    // Success only when the code equals DimensConstants.OK; otherwise only
                    // a_2.e gets the message.
                    if(dataBean.getCode()==DimensConstants.OK){
                        if (pullToRefresh) taskList.clear();
                        // Example: with 20 tasks listed, a load-more that returns 10 gives
                        // previousSize 20 and notifyItemRangeInserted(20, 10). A refresh clears
                        // the list first, so previousSize is 0 and a full notify follows.
                        previousSize = taskList.size();
                        n.b("更新之前列表总长度,用于确定加载更多的起始位置"+previousSize);
                        taskList.addAll(dataBean.getData().getCloudTaskDTOS());
                        n.b("任务列表: "+taskList);
                        // Only a refresh toggles the empty view. An empty load-more keeps the
                        // existing rows and calls showNoMoreData.
                        if (pullToRefresh) {
                            if(dataBean.getData().getCloudTaskDTOS().size() == 0){
                                mRootView.showEmptyView();
                            }else{
                                mRootView.hideEmptyView();
                            }
                            taskAdapter.notifyDataSetChanged();
                        } else if (dataBean.getData().getCloudTaskDTOS().size() > 0) {
                            n.b("mAdapter.notifyItemRangeInserted加载更多");
                            taskAdapter.notifyItemRangeInserted(previousSize, dataBean.getData().getCloudTaskDTOS().size());
                        } else {
                            n.b("我也是有底綫的");
                            mRootView.showNoMoreData();
                        }
                    }else {
                        a_2.e(dataBean.getMsg());
                    }
                }
            });
    }

    /**
     * Ends whichever indicator showProgress started for the same flag: hideLoading for a refresh
     * and onLoadMoreEnd for a load-more.
     */
    private void hideProgress(boolean pullToRefresh) throws Exception {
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
     * A refresh shows the loading state and a load-more starts the footer. This runs again on each
     * retry of the chain.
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

    /**
     * 删除任务
     */
    public void removeTask(int taskId){
        // No progress is shown, and taskList is not changed here. On success the view is told
        // through onTaskRemoved; on failure the message goes to a_2.e.
        mModel.failTask(taskId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyResponse>(errorHandler) {
                    @Override
                    public void onNext(MyResponse myResponse) {
                        // On OK the message goes to a_2.b before the view's onTaskRemoved is
                        // called. This method has no cached-user check, unlike the load methods.
                        if (myResponse.getCode() == DimensConstants.OK) {
                            a_2.b(myResponse.getMsg());
                            mRootView.onTaskRemoved();
                        }else {
                            a_2.e(myResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 提交任务
     */
    public void submitTask(HashMap<String,String> params,int status){
        // On success, tasks reload as a refresh from page 1 filtered by status, so the list is
        // cleared first. Then the view is notified and user info is reloaded.
        mModel.submitGeneralize(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyResponse>(errorHandler) {
                    @Override
                    public void onNext(MyResponse commonEntity) {
                        // On OK the message goes to a_2.d. The task reload and the user fetch
                        // below are only started here, so onTaskSubmitted runs before either of
                        // their results arrives.
                        if (commonEntity.getCode() == DimensConstants.OK) {
                            a_2.d(commonEntity.getMsg());
                            loadTasks(true,1, status);
                            mRootView.onTaskSubmitted();
                            loadUserInfo();
                        }else {
                            a_2.e(commonEntity.getMsg());
                        }
                    }
                });
    }

    /**
     * Drops four injected helpers after the base cleanup. taskList, taskAdapter and pageIndex keep
     * their values.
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
     * Fetches the user by id, sent as a string, with no progress shown. Returns at once when there
     * is no cached user.
     */
    public void loadUserInfo() {
        if(App.getCachedUser()==null)return;
        mModel.getUser(String.valueOf(App.getCachedUser().getNId()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<User>(errorHandler) {
                    @Override
                    public void onNext(User user) {
                        // On OK it replaces App.cachedUser with the response data and then passes
                        // the full response to showUser. Any other code is dropped without calling
                        // a_2.e.
                        if(user.getCode()==DimensConstants.OK){
                            App.cachedUser = user.getData();
                            mRootView.showUser(user);
                        }
                    }
                });
    }
}
