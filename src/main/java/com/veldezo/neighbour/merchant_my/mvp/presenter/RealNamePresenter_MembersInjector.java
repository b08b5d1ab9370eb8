package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.d;
import com.jess.arms.http.imageloader.c;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealNamePresenter_MembersInjector implements a.b_2<RealNamePresenter> {
  public static void injectErrorHandler(RealNamePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(RealNamePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(RealNamePresenter instance, c imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(RealNamePresenter instance, d dataCache) {
    instance.dataCache = dataCache;
  }
}
