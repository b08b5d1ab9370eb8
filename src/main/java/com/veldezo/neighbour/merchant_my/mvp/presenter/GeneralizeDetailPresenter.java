/*
 * Loads one task's details and feeds its images to an adapter. loadDetails sends the request, and
 * on an OK code it appends the images to imageList, passes the details to the view and notifies
 * adapter. imageList and adapter are not assigned in this class, so they must be set before a
 * response arrives. The request retries up to 3 times two seconds apart, delivers on the main
 * thread and is bound to the view's lifecycle.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.vondear.rxtool.b.a_2;
import com.veldezo.neighbour.merchant_my.mvp.contract.MyGeneralizeContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.ImageAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;
import me.jessyan.armscomponent.commonres.utils.DimensConstants;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class GeneralizeDetailPresenter extends BasePresenter<MyGeneralizeContract.Model, MyGeneralizeContract.View2> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    com.jess.arms.integration.AppManager appManager;

    /**
     * Shared with adapter; responses are appended and never replaced here, so entries from earlier
     * calls remain.
     */
    List<TaskDetailsBean.DataBean.CloudImageDOSBean> imageList;
    ImageAdapter adapter;

    public GeneralizeDetailPresenter(MyGeneralizeContract.Model model, MyGeneralizeContract.View2 rootView) {
        super(model, rootView);
    }

    public void loadDetails(int taskId) {
        // Because doOnSubscribe sits above retryWhen, beginRequest runs again on each retry.
        mModel.getTaskDetails(taskId,1)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> beginRequest(disposable)).retryWhen(new RetryWithDelay(3, 2))//遇到错误重试3次，每次间隔2秒
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(GeneralizeDetailPresenter::endRequest)
                 .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<TaskDetailsBean>(errorHandler) {

            public void handleDetails(TaskDetailsBean data) {
                // A non-OK code changes nothing and passes the server message to a_2.e.
                if(data.getCode() == DimensConstants.OK){
                    if(data.getCode() == DimensConstants.OK){
                        imageList.addAll(data.getData().getCloudImageDOS());
                        mRootView.showTaskDetails(data.getData());
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    a_2.e(data.getMsg());
                }
            }

            @Override
            public void onNext(TaskDetailsBean data) {
                handleDetails(data);
            }

        });
    }

    /**
     * Drops the injected references; imageList and adapter are kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
    private static void beginRequest(Disposable disposable) throws Exception {
//        noop
    }

    private static void endRequest() throws Exception{
    }
}
