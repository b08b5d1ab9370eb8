package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each method writes one presenter field directly, so those fields must stay visible to this
 * package. The order of the calls does not matter.
 */
public final class BalanceDetailRecordPresenterInjector implements MembersInjector<BalanceDetailRecordPresenter> {
  public static void injectApplication(BalanceDetailRecordPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(BalanceDetailRecordPresenter instance, com.jess.arms.b.d appManager) {
    instance.appManager = appManager;
  }

  public static void injectImageLoader(BalanceDetailRecordPresenter instance, com.jess.arms.http.imageloader.c imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectErrorHandler(BalanceDetailRecordPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
