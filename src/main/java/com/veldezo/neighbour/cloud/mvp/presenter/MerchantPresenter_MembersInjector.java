/*
 * Writes MerchantPresenter's package-private errorHandler, appManager and application fields
 * directly, which is why it lives in the presenter's package. Each method just assigns the value
 * and replaces anything set before.
 */
package com.veldezo.neighbour.cloud.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MerchantPresenter_MembersInjector {

  public static void injectErrorHandler(MerchantPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(MerchantPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(MerchantPresenter instance, Application application) {
    instance.application = application;
  }
}
