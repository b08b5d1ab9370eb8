package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.d;
import com.jess.arms.http.imageloader.c;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShiftMoneyIntoPresenter_MembersInjector implements a.b_2<ShiftMoneyIntoPresenter> {
  public static void injectErrorHandler(ShiftMoneyIntoPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ShiftMoneyIntoPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ShiftMoneyIntoPresenter instance, c imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ShiftMoneyIntoPresenter instance, d dataCache) {
    instance.dataCache = dataCache;
  }
}
