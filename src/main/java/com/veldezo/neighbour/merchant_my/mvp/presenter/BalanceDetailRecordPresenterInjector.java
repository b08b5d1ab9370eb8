/*
 * Each static setter writes one dependency straight into a MyBalancePresenter field and is called
 * by the factory after construction. Because these are direct field writes, those fields must stay
 * visible to this package.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BalanceDetailRecordPresenterInjector {
  public static void injectApplication(MyBalancePresenter instance, Application application) {
    // A repeated call simply overwrites the field, so the last value wins.
    instance.application = application;
  }

  public static void injectAppManager(MyBalancePresenter instance, com.jess.arms.integration.AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectImageLoader(MyBalancePresenter instance, com.jess.arms.http.imageloader.ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectErrorHandler(MyBalancePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
