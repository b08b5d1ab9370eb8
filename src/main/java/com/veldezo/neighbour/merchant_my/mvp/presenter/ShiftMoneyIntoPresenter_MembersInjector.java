/*
 * Static setters that assign four services straight into a ShiftMoneyIntoPresenter's fields;
 * ShiftMoneyIntoPresenter_Factory calls each one once after building the presenter. Direct
 * assignment from this class requires those fields to be visible within the package.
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
public final class ShiftMoneyIntoPresenter_MembersInjector  {
  // No null check: a null instance throws NullPointerException, and a null handler is stored.
  public static void injectErrorHandler(ShiftMoneyIntoPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ShiftMoneyIntoPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ShiftMoneyIntoPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ShiftMoneyIntoPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
