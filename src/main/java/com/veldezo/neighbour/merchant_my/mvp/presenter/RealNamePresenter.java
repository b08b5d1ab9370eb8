/*
 * Fetches the upload token and the user's ID-card record when the observed lifecycle is created,
 * and sends either a first real-name submission or an update of an existing record. The token
 * arrives asynchronously into a field that getUploadToken reads, so photo uploads must wait until
 * that request has answered. Both submission paths share one subscriber in submit, which hides the
 * view's loading state however the request ends. The view is told of success only when the
 * server's code equals DimensConstants.OK; any other code sends the server's message to a_2.e
 * instead.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.vondear.rxtool.b.a_2;
import com.veldezo.neighbour.merchant_my.mvp.contract.RealNameContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.MyIdCardInform;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.bean.TokenBean;
import me.jessyan.armscomponent.commonres.utils.DimensConstants;
import me.jessyan.armscomponent.commonres.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The user's ID-card check: the record the server holds, the upload token for the two photos,
 * a first submission and a resubmission after a refusal.
 */
public class RealNamePresenter extends BasePresenter<RealNameContract.Model, RealNameContract.View2> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    /**
     * Written only by the token request's onNext, so it stays null if that request fails.
     */
    private String uploadToken;

    public RealNamePresenter(RealNameContract.Model model, RealNameContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Starts the two requests back to back without chaining them, so the token and the record can
     * arrive in either order.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        mModel.getToken()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TokenBean>(errorHandler) {
                    @Override
                    public void onNext(TokenBean tokenBean) {
                        uploadToken = tokenBean.getData();
                    }
                });
        // App.getCachedUser() must be non-null by now, or getNId throws before any request is
        // made.
        mModel.getIdCardInfo(App.getCachedUser().getNId())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyIdCardInform>(errorHandler) {
                    @Override
                    public void onNext(MyIdCardInform idCardInform) {
                        // A response with another code, or with no data, leaves the view
                        // untouched, so the screen keeps whatever it showed before.
                        if (idCardInform.getCode() == DimensConstants.OK && idCardInform.getData() != null) {
                            mRootView.showIdCardInfo(idCardInform);
                        }
                    }
                });
    }

    /**
     * The upload token for ImageUploader; null until it has been fetched.
     */
    public String getUploadToken() {
        return uploadToken;
    }

    /**
     * The user id comes from the cached user as a decimal string, for example 42 becomes "42".
     */
    public void submitRealName(String name, String idNumber, String front, String back) {
        submit(mModel.submitRealName(String.valueOf(App.getCachedUser().getNId()), name, idNumber, front, back));
    }

    /**
     * The parameter order differs from submitRealName: name comes last here, and the model
     * receives the record's nId before the cached user's id.
     */
    public void updateRealName(String nId, String idNumber, String front, String back, String name) {
        submit(mModel.submitRealNameDetail(nId, String.valueOf(App.getCachedUser().getNId()), idNumber, front, back, name));
    }

    /**
     * Nothing here shows the loading state, so callers show it before calling. doFinally hides it
     * after success, error or disposal alike.
     */
    private void submit(Observable<MyResponse> request) {
        request.compose(RxUtils.applySchedulers(mRootView))
                .doFinally(mRootView::hideLoading)
                .subscribe(new ErrorHandleSubscriber<MyResponse>(errorHandler) {
                    @Override
                    public void onNext(MyResponse response) {
                        if (response.getCode() == DimensConstants.OK) {
                            mRootView.showSubmitSuccess();
                        } else {
                            // A non-OK code is not an error to RxJava, so errorHandler never sees
                            // it and only this branch reports it.
                            a_2.e(response.getMsg());
                        }
                    }
                });
    }
}
