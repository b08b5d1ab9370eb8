/*
 * Loads the merchant's user profile and task counts for the view. On the ON_CREATE event of a
 * lifecycle this presenter observes, onCreate reads the stored user ID and calls loadUser. On an
 * OK code loadUser keeps the response in user, shows it and caches its data in App.cachedUser.
 * loadUserTaskNum reads App.getCachedUser().getNId(), so it needs a cached user before it runs.
 * Both requests run on io, retry up to 3 times two seconds apart and deliver on the main thread,
 * bound to the view's lifecycle.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.vondear.rxtool.b.a_2;
import com.vondear.rxtool.n;
import com.vondear.rxtool.u;
import com.veldezo.neighbour.merchant_my.mvp.contract.MerchantMyContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.UserTaskNumInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.bean.User;
import me.jessyan.armscomponent.commonres.utils.DimensConstants;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MerchantMyPresenter extends BasePresenter<MerchantMyContract.Model, MerchantMyContract.View2> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.integration.AppManager appManager;
    /**
     * Last OK user response; it stays null until loadUser succeeds.
     */
    public User user;

    public MerchantMyPresenter(MerchantMyContract.Model model, MerchantMyContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * A missing USER_ID entry yields an empty string, which is still passed to loadUser.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        //打开页面时,加载个人信息
        loadUser(u.a(mRootView.getActivity2().getApplication()).a("USER_ID", ""));
        n.b("打开 App 时自动加载列表");
    }

    /**
     * Errors reach onError below, which shows the message, rather than errorHandler. doFinally still calls
     * finishLoading on success, error or dispose. Retries happen up to 3 times, 2 seconds apart.
     */
    public void loadUser(String id) {
        mModel.getUser(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(MerchantMyPresenter::beginLoad).retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::finishLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new Observer<User>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            public void handleUser(User data) {
                if(data.getCode() == DimensConstants.OK){
                    // Only OK codes update user and App.cachedUser, so a failed response keeps the
                    // earlier values.
                    user = data;
                    mRootView.showUser(data);
                    //缓存用户信息,以备使用
                    App.cachedUser = data.getData();
                }else{
                    a_2.e(data.getMsg());
                }
            }

            @Override
            public void onNext(User data) {
                handleUser(data);
            }

            @Override
            public void onError(Throwable e) {
                // String.valueOf turns a null message into the text "null" instead of failing.
                a_2.e(String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * getNId() is read when this method is called, before the request starts; dateType is passed
     * through unchanged.
     */
    public void loadUserTaskNum(int dateType) {
        mModel.getTaskNumInfo(App.getCachedUser().getNId(),dateType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> beginRequest(disposable)).retryWhen(new RetryWithDelay(3, 2))//遇到错误重试3次，每次间隔2秒
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(MerchantMyPresenter::endRequest)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<UserTaskNumInfo>(errorHandler) {

            // Errors in this request go to errorHandler through ErrorHandleSubscriber, unlike
            // loadUser.
            public void handleTaskNumInfo(UserTaskNumInfo data) {
                if(data.getCode() == DimensConstants.OK){
                    mRootView.showTaskNumInfo(data);
                }else{
                    a_2.e(data.getMsg());
                }
            }

            @Override
            public void onNext(UserTaskNumInfo data) {
                handleTaskNumInfo(data);
            }

        });
    }

    /**
     * Drops the injected references; user stays set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }
    private static void beginRequest(Disposable disposable) throws Exception {
//        noop
    }
    private static void endRequest() throws Exception{
    }


    /**
     * Empty hook run at subscribe for loadUser; loadUserTaskNum uses beginRequest and endRequest,
     * which are also empty.
     */
    private static void beginLoad(Disposable disposable) throws Exception {
    }

    /**
     * This is an instance method because it needs mRootView; only loadUser hides loading, while
     * loadUserTaskNum never does.
     */
    private void finishLoading() throws Exception {
        mRootView.hideLoading();
    }
}
