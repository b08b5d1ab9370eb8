/*
 * Builds UserHomePresenter for Dagger. get() passes the model and view to the constructor, then
 * writes errorHandler, application, imageLoader, appManager, taskList and adapter into the
 * presenter's package-private fields. Every get() asks every provider again and returns a new
 * presenter, so any sharing of the task list or the adapter comes from the providers' scopes.
 * create takes the same parameters in the same order as the constructor.
 */
package com.veldezo.neighbour.user_home.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.veldezo.neighbour.user_home.mvp.contract.TaskContract;
import com.veldezo.neighbour.user_home.mvp.ui.adapter.TaskAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.model.entity.TaskBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds providers only; nothing is fetched until get() is called.
 */
public final class UserHomePresenterFactory implements Factory<UserHomePresenter> {
  private final Provider<TaskContract.TaskModel> modelProvider;

  private final Provider<TaskContract.TaskView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<List<TaskBean.DataBean.CloudTaskDTOSBean>> taskListProvider;

  private final Provider<TaskAdapter> adapterProvider;

  /**
   * Here taskListProvider comes before adapterProvider, unlike TaskDetailsPresenterFactory, where
   * the adapter comes first. Callers must follow this file's order.
   */
  public UserHomePresenterFactory(
      Provider<TaskContract.TaskModel> modelProvider,
      Provider<TaskContract.TaskView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<TaskBean.DataBean.CloudTaskDTOSBean>> taskListProvider,
      Provider<TaskAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.taskListProvider = taskListProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public UserHomePresenter get() {
    // Only model and view go through the constructor; the six other dependencies are set
    // afterwards, before the presenter is returned.
    UserHomePresenter instance = new UserHomePresenter(modelProvider.get(), viewProvider.get());
    instance.errorHandler = errorHandlerProvider.get();
    instance.application = applicationProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.appManager = appManagerProvider.get();
    // The list and the adapter come from separate providers; the presenter only changes the list
    // in place and calls notifyDataSetChanged on this adapter.
    instance.taskList = taskListProvider.get();
    instance.adapter = adapterProvider.get();
    return instance;
  }

  public static UserHomePresenterFactory create(
      Provider<TaskContract.TaskModel> modelProvider,
      Provider<TaskContract.TaskView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<TaskBean.DataBean.CloudTaskDTOSBean>> taskListProvider,
      Provider<TaskAdapter> adapterProvider) {
    return new UserHomePresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider, taskListProvider, adapterProvider);
  }
}
