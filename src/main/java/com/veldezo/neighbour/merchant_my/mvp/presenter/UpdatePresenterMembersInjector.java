/*
 * Static setters, each writing one injected field of UpdatePresenter directly.
 * UpdatePresenterFactory calls them right after constructing a presenter. injectMembers has an
 * empty body, so the shown code sets these fields only through the static methods.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 为 {@link UpdatePresenter} 的成员赋值
 */
public final class UpdatePresenterMembersInjector implements MembersInjector<UpdatePresenter> {

  @Override
  public void injectMembers(UpdatePresenter updatePresenter) {

  }

  /**
   * Each setter stores its argument as given, null included, replacing any earlier value.
   */
  public static void injectRxErrorHandler(UpdatePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(UpdatePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(UpdatePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(UpdatePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
