/*
 * Builds TaskDetailsPresenter for Dagger. get() passes the model and view to the constructor, then
 * writes the other six dependencies into the presenter's package-private fields. Every get() asks
 * every provider again and returns a new presenter. Whether two presenters share one image list or
 * adapter therefore depends on how those providers are scoped. create is a static shortcut to the
 * constructor and takes the same parameters in the same order.
 */
package com.veldezo.neighbour.user_home.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.veldezo.neighbour.user_home.mvp.contract.TaskDetailsContract;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds providers only; nothing is fetched until get() is called.
 */
public final class TaskDetailsPresenterFactory implements Factory<TaskDetailsPresenter> {
  private final Provider<TaskDetailsContract.TaskDetailsModel> modelProvider;

  private final Provider<TaskDetailsContract.TaskDetailsView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<List<TaskDetailsBean.DataBean.CloudImageDOSBean>> cloudImageListProvider;

  private final Provider<RecyclerView.Adapter> adapterProvider;

  /**
   * The parameters take adapterProvider before cloudImageListProvider, which is the reverse of the
   * field order. Both create and its callers must keep this order, or the two providers are
   * swapped.
   */
  public TaskDetailsPresenterFactory(
      Provider<TaskDetailsContract.TaskDetailsModel> modelProvider,
      Provider<TaskDetailsContract.TaskDetailsView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RecyclerView.Adapter> adapterProvider,
      Provider<List<TaskDetailsBean.DataBean.CloudImageDOSBean>> cloudImageListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.cloudImageListProvider = cloudImageListProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public TaskDetailsPresenter get() {
    // Only model and view go through the constructor; the other dependencies are written
    // afterwards, so the presenter must not use them while it is being constructed.
    TaskDetailsPresenter instance = new TaskDetailsPresenter(modelProvider.get(), viewProvider.get());
    instance.errorHandler = errorHandlerProvider.get();
    instance.application = applicationProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.appManager = appManagerProvider.get();
    // The list and the adapter come from separate providers. The presenter changes the list in
    // place and only notifies the adapter, so any link between the two has to come from the
    // providers.
    instance.cloudImageList = cloudImageListProvider.get();
    instance.adapter = adapterProvider.get();
    return instance;
  }

  /**
   * Static shortcut to the constructor, with the same parameter order.
   */
  public static TaskDetailsPresenterFactory create(
      Provider<TaskDetailsContract.TaskDetailsModel> modelProvider,
      Provider<TaskDetailsContract.TaskDetailsView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RecyclerView.Adapter> adapterProvider,
      Provider<List<TaskDetailsBean.DataBean.CloudImageDOSBean>> cloudImageListProvider) {
    return new TaskDetailsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider, adapterProvider, cloudImageListProvider);
  }
}
