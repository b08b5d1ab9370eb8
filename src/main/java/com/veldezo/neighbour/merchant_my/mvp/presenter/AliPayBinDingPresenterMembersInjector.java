/*
 * Writes the four framework collaborators straight into package-visible fields of an
 * AliPayBinDingPresenter; the factory calls these right after construction. Each method is a plain
 * assignment with no checks.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * No instances are made; every member is static.
 */
public final class AliPayBinDingPresenterMembersInjector {

    public static void injectApplication(AliPayBinDingPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectAppManager(AliPayBinDingPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectImageLoader(AliPayBinDingPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectErrorHandler(AliPayBinDingPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }
}
