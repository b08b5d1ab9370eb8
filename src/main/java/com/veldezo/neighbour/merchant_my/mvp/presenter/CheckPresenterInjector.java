/*
 * Static setters store each CheckPresenter dependency in its field by direct assignment, and the
 * factory calls them after construction. The fields they write must stay accessible from this
 * package.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import java.util.List;

import dagger.MembersInjector;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.TaskExamineAdapter;
import me.jessyan.armscomponent.commonres.model.entity.TaskExamineBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckPresenterInjector {
  public static void injectApplication(CheckPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectTaskCommitList(
      CheckPresenter instance, List<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean> taskCommitList) {
    // The parameter is named taskCommitList, but the target field is tasks. Renaming either one
    // means updating this assignment as well.
    instance.tasks = taskCommitList;
  }

  public static void injectErrorHandler(CheckPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAdapter(CheckPresenter instance, TaskExamineAdapter adapter) {
    // The adapter is stored as given; this setter does not tie it to the tasks list.
    instance.adapter = adapter;
  }

  public static void injectImageLoader(CheckPresenter instance, com.jess.arms.http.imageloader.ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CheckPresenter instance, com.jess.arms.integration.AppManager appManager) {
    instance.appManager = appManager;
  }
}
