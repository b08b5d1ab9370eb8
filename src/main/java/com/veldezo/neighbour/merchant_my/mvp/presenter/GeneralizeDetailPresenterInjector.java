/*
 * Each static setter stores one dependency in a GeneralizeDetailPresenter field by direct
 * assignment, and the factory calls them after construction. That access requires those fields to
 * stay visible inside this package.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import java.util.List;

import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.ImageAdapter;
import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GeneralizeDetailPresenterInjector {
  public static void injectApplication(GeneralizeDetailPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageList(GeneralizeDetailPresenter instance,
      List<TaskDetailsBean.DataBean.CloudImageDOSBean> imageList) {
    // Only the list reference is stored, so the presenter sees any later change that other holders
    // make to that same list.
    instance.imageList = imageList;
  }

  public static void injectErrorHandler(GeneralizeDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectImageLoader(GeneralizeDetailPresenter instance, com.jess.arms.http.imageloader.ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(GeneralizeDetailPresenter instance, com.jess.arms.integration.AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectAdapter(GeneralizeDetailPresenter instance, ImageAdapter adapter) {
    // The adapter is stored as given, with no null check.
    instance.adapter = adapter;
  }
}
