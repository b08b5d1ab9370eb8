package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import a.b_2;
import com.jess.arms.b.d;
import com.jess.arms.http.imageloader.c;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write the presenter's fields directly, so they need access to those fields
 * from the same package.
 */
public final class AliPayBinDingPresenterMembersInjector
        implements b_2<AliPayBinDingPresenter> {

    /**
     * Each setter stores its argument as given, null included.
     */
    public static void injectApplication(AliPayBinDingPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectAppManager(AliPayBinDingPresenter instance, d mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectImageLoader(AliPayBinDingPresenter instance, c mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectErrorHandler(AliPayBinDingPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }
}
