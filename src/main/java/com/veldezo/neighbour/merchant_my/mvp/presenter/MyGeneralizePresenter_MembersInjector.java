/*
 * Static setters used by MyGeneralizePresenter_Factory to place each built dependency into a field
 * of a fresh MyGeneralizePresenter, one field per method with a plain assignment. The fields
 * written must be reachable from this package, since the assignments happen outside the presenter
 * class.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.MyGeneralizeTask;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.GeneralizeTaskAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyGeneralizePresenter_MembersInjector {
  // A null instance causes NullPointerException; a null value is stored without complaint.
  public static void injectErrorHandler(MyGeneralizePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MyGeneralizePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MyGeneralizePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MyGeneralizePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectTaskList(MyGeneralizePresenter instance,
      List<MyGeneralizeTask.DataBean.CloudTaskDTOSBean> taskList) {
    instance.taskList = taskList;
  }

  // Writes taskAdapter, a different name from this method's.
  public static void injectAdapter(MyGeneralizePresenter instance, GeneralizeTaskAdapter adapter) {
    instance.taskAdapter = adapter;
  }
}
