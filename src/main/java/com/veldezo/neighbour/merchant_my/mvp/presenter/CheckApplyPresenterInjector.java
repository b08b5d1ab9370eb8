/*
 * Static setters, one per CheckApplyPresenter dependency, each copy a single reference into a
 * presenter field. The factory calls them right after construction. Because they write the fields
 * directly, those fields must stay non-private within this package.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import java.util.List;

import dagger.MembersInjector;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.TaskEnrollAdapter;
import me.jessyan.armscomponent.commonres.model.entity.TaskEnrollBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckApplyPresenterInjector {
  public static void injectApplication(CheckApplyPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(CheckApplyPresenter instance, com.jess.arms.integration.AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectImageLoader(CheckApplyPresenter instance, com.jess.arms.http.imageloader.ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAdapter(CheckApplyPresenter instance, TaskEnrollAdapter adapter) {
    // The adapter is stored as given; nothing here connects it to the cloud task list.
    instance.adapter = adapter;
  }

  public static void injectCloudTaskList(
      CheckApplyPresenter instance, List<TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean> cloudTaskList) {
    // Only the reference is assigned, so any later change made to that list through another holder
    // is visible to the presenter.
    instance.cloudTaskList = cloudTaskList;
  }

  public static void injectErrorHandler(CheckApplyPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
