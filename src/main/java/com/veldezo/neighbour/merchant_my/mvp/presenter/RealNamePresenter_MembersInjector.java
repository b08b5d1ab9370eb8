/*
 * Static field setters for RealNamePresenter, each assigning one value directly;
 * RealNamePresenter_Factory calls all four right after construction, and the fields must be
 * visible from this package for the assignments to compile.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealNamePresenter_MembersInjector {
  // A null instance throws NullPointerException; null values are stored as given.
  public static void injectErrorHandler(RealNamePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(RealNamePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(RealNamePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(RealNamePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
