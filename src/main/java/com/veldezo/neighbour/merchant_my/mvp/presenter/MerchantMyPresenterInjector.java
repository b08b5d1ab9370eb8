/*
 * Static setters write the error handler, app manager and application into MerchantMyPresenter
 * fields by direct assignment after construction. Those fields must remain accessible from this
 * package.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MerchantMyPresenterInjector {
  public static void injectApplication(MerchantMyPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(MerchantMyPresenter instance, com.jess.arms.integration.AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectErrorHandler(MerchantMyPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
