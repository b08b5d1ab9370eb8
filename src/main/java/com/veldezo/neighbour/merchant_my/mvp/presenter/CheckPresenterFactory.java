/*
 * Dagger builds CheckPresenter objects through this factory. get() passes its eight providers to
 * createInstance, which constructs the presenter from the model and View2 view. It then uses
 * CheckPresenterInjector to assign the error handler, application, image loader and app manager,
 * followed by the task commit list and the TaskExamineAdapter. The static create method is an
 * alternative to the constructor and takes the same arguments in the same order.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import com.veldezo.neighbour.merchant_my.mvp.contract.CheckContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.TaskExamineAdapter;
import me.jessyan.armscomponent.commonres.model.entity.TaskExamineBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckPresenterFactory implements Factory<CheckPresenter> {
  private final Provider<CheckContract.Model> modelProvider;

  private final Provider<CheckContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * The list this provider returns ends up in the presenter's field named tasks, through
   * injectTaskCommitList.
   */
  private final Provider<List<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean>> taskCommitListProvider;

  private final Provider<TaskExamineAdapter> adapterProvider;

  public CheckPresenterFactory(Provider<CheckContract.Model> modelProvider,
      Provider<CheckContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<List<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean>> taskCommitListProvider,
      Provider<TaskExamineAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.taskCommitListProvider = taskCommitListProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public CheckPresenter get() {
    // A new presenter is built on every call, and each provider is read once for it.
    return createInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, taskCommitListProvider, adapterProvider);
  }

  public static CheckPresenter createInstance(Provider<CheckContract.Model> modelProvider,
      Provider<CheckContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<List<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean>> taskCommitListProvider,
      Provider<TaskExamineAdapter> adapterProvider) {
    // The model is read before the view. The injector calls that follow cannot affect what the
    // constructor sees, because they run only after it returns.
    CheckPresenter checkPresenterPresenter = new CheckPresenter(modelProvider.get(), viewProvider.get());
    CheckPresenterInjector.injectErrorHandler(checkPresenterPresenter, errorHandlerProvider.get());
    CheckPresenterInjector.injectApplication(checkPresenterPresenter, applicationProvider.get());
    CheckPresenterInjector.injectImageLoader(checkPresenterPresenter, imageLoaderProvider.get());
    CheckPresenterInjector.injectAppManager(checkPresenterPresenter, appManagerProvider.get());
    // The task list and the adapter are set after the four framework values, so the presenter is
    // complete only when createInstance returns.
    CheckPresenterInjector.injectTaskCommitList(checkPresenterPresenter, taskCommitListProvider.get());
    CheckPresenterInjector.injectAdapter(checkPresenterPresenter, adapterProvider.get());
    return checkPresenterPresenter;
  }

  public static CheckPresenterFactory create(Provider<CheckContract.Model> modelProvider,
      Provider<CheckContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<List<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean>> taskCommitListProvider,
      Provider<TaskExamineAdapter> adapterProvider) {
    // All eight provider types differ, so a misordered argument here is a compile error rather
    // than a wrong injection.
    return new CheckPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, taskCommitListProvider, adapterProvider);
  }
}
