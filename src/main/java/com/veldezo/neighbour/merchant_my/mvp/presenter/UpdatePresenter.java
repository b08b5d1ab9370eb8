/*
 * Backs the profile-editing screen. When the screen is created, the upload token is fetched into a
 * field that the view reads through getUploadToken. loadUser fetches the user, caches it in
 * App.cachedUser and shows it. updateUserInfo sends the changed fields and, on success, calls
 * loadUser. Every failure reaches the view as showUser(null), so the view must handle a null user.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.vondear.rxtool.b.a_2;
import com.vondear.rxtool.u;
import com.veldezo.neighbour.merchant_my.mvp.contract.MerchantMyContract;


import java.util.HashMap;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.bean.MyResponse;
import me.jessyan.armscomponent.commonres.bean.TokenBean;
import me.jessyan.armscomponent.commonres.bean.User;
import me.jessyan.armscomponent.commonres.utils.DimensConstants;
import me.jessyan.armscomponent.commonres.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Edits the user's profile fields (avatar, nickname, sex, Taobao member name) and reloads the
 * user after each change.
 */
public class UpdatePresenter extends BasePresenter<MerchantMyContract.Model, MerchantMyContract.View2> {
    /**
     * This field is not assigned in this class. Every subscriber is built with it, so it must be
     * set before onCreate runs.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;
    /**
     * Only the token request writes this field. A failed request leaves it null, and nothing
     * fetches it again.
     */
    private String uploadToken;

    public UpdatePresenter(MerchantMyContract.Model model, MerchantMyContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Fetches the Qiniu token a new avatar is uploaded with.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        mModel.getToken()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TokenBean>(mErrorHandler) {
                    @Override
                    public void onNext(TokenBean tokenBean) {
                        uploadToken = tokenBean.getData();
                    }
                });
    }

    /**
     * The upload token for ImageUploader; null until it has been fetched.
     */
    public String getUploadToken() {
        return uploadToken;
    }

    public void loadUser() {
        // The id is read through the view's own activity's Application, not the mApplication
        // field, so this call needs a live activity behind the view.
        mModel.getUser(u.a(mRootView.getActivity2().getApplication()).a("USER_ID", ""))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<User>(mErrorHandler) {
                    @Override
                    public void onNext(User user) {
                        if (user.getCode() == DimensConstants.OK) {
                            // The user is cached first, so showUser can read the new user from
                            // App.getCachedUser().
                            App.cachedUser = user.getData();
                            mRootView.showUser(user);
                        } else {
                            a_2.e(user.getMsg());
                            // A null user is the failure signal. updateUserInfo sends the same
                            // signal when the server refuses a change.
                            mRootView.showUser(null);
                        }
                    }
                });
    }

    /**
     * The map is passed on unchanged, and this presenter adds no user id. The caller must put
     * every field the server needs into it.
     */
    public void updateUserInfo(HashMap<String, String> map) {
        mModel.updateUserInfo(map)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyResponse>(mErrorHandler) {
                    @Override
                    public void onNext(MyResponse response) {
                        if (response.getCode() == DimensConstants.OK) {
                            // On success the presenter reloads the user instead of patching
                            // App.cachedUser, so the cache always holds what the server returned.
                            // If that reload fails, the view gets showUser(null) once more.
                            a_2.d(response.getMsg());
                            loadUser();
                        } else {
                            a_2.e(response.getMsg());
                            mRootView.showUser(null);
                        }
                    }
                });
    }
}
