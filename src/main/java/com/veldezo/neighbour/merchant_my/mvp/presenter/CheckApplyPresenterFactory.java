/*
 * Dagger builds CheckApplyPresenter objects through this factory, which holds eight providers.
 * get() forwards them to createInstance, which constructs the presenter from the model and
 * CheckApplyView. It then fills six more fields through CheckApplyPresenterInjector: first the
 * framework dependencies, then the cloud task enroll list and the TaskEnrollAdapter. The static
 * create method builds the factory from the same eight providers in the same order as the
 * constructor.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import com.veldezo.neighbour.merchant_my.mvp.contract.CheckApplyContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.TaskEnrollAdapter;
import me.jessyan.armscomponent.commonres.model.entity.TaskEnrollBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckApplyPresenterFactory implements Factory<CheckApplyPresenter> {
  private final Provider<CheckApplyContract.Model> modelProvider;

  private final Provider<CheckApplyContract.CheckApplyView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * The list comes from its own provider, separate from the adapter provider. This factory does
   * nothing to link the two, so whether they share data depends entirely on how each is bound.
   */
  private final Provider<List<TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean>> cloudTaskListProvider;

  private final Provider<TaskEnrollAdapter> adapterProvider;

  public CheckApplyPresenterFactory(
      Provider<CheckApplyContract.Model> modelProvider,
      Provider<CheckApplyContract.CheckApplyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<List<TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean>> cloudTaskListProvider,
      Provider<TaskEnrollAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.cloudTaskListProvider = cloudTaskListProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public CheckApplyPresenter get() {
    // Every call runs the constructor again, so each call produces a new presenter object. The
    // dependencies it holds are whatever the providers return on that call.
    return createInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, cloudTaskListProvider, adapterProvider);
  }

  public static CheckApplyPresenter createInstance(Provider<CheckApplyContract.Model> modelProvider,
      Provider<CheckApplyContract.CheckApplyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<List<TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean>> cloudTaskListProvider,
      Provider<TaskEnrollAdapter> adapterProvider) {
    // The model is read before the view. None of the six injector calls below has run yet, so the
    // constructor works only with model and view.
    CheckApplyPresenter checkApplyPresenterPresenter = new CheckApplyPresenter(modelProvider.get(), viewProvider.get());
    CheckApplyPresenterInjector.injectErrorHandler(checkApplyPresenterPresenter, errorHandlerProvider.get());
    CheckApplyPresenterInjector.injectApplication(checkApplyPresenterPresenter, applicationProvider.get());
    CheckApplyPresenterInjector.injectImageLoader(checkApplyPresenterPresenter, imageLoaderProvider.get());
    CheckApplyPresenterInjector.injectAppManager(checkApplyPresenterPresenter, appManagerProvider.get());
    // The list and adapter are assigned last. The presenter is returned only after all six setters
    // have run.
    CheckApplyPresenterInjector.injectCloudTaskList(checkApplyPresenterPresenter, cloudTaskListProvider.get());
    CheckApplyPresenterInjector.injectAdapter(checkApplyPresenterPresenter, adapterProvider.get());
    return checkApplyPresenterPresenter;
  }

  public static CheckApplyPresenterFactory create(Provider<CheckApplyContract.Model> modelProvider,
      Provider<CheckApplyContract.CheckApplyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<List<TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean>> cloudTaskListProvider,
      Provider<TaskEnrollAdapter> adapterProvider) {
    // Every provider parameter has a different generic type, so passing the arguments in the wrong
    // order fails to compile instead of wiring the wrong dependency.
    return new CheckApplyPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, cloudTaskListProvider, adapterProvider);
  }
}
