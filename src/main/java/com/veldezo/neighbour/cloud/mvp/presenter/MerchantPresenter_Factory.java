/*
 * Builds MerchantPresenter instances for Dagger. The factory keeps one Provider per dependency,
 * and every get() goes through newInstance, which calls each provider again. As a result, each
 * call yields a new presenter. The constructor takes only the model and view. The other three
 * dependencies are written afterwards through MerchantPresenter_MembersInjector, so they are still
 * null while the constructor runs.
 */
package com.veldezo.neighbour.cloud.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.veldezo.neighbour.cloud.mvp.contract.MerchantContract.MerchantContractModel;
import com.veldezo.neighbour.cloud.mvp.contract.MerchantContract.MerchantContractView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MerchantPresenter_Factory implements Factory<MerchantPresenter> {
  private final Provider<MerchantContractModel> modelProvider;

  private final Provider<MerchantContractView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public MerchantPresenter_Factory(
      Provider<MerchantContractModel> modelProvider,
      Provider<MerchantContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MerchantPresenter get() {
    // Delegates to newInstance, so injection is done the same way whether Dagger uses this factory
    // object or the static method.
    return newInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        appManagerProvider,
        applicationProvider);
  }

  public static MerchantPresenter_Factory create(
      Provider<MerchantContractModel> modelProvider,
      Provider<MerchantContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    // Only wraps the providers. None of them is called until get() or newInstance runs.
    return new MerchantPresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }

  public static MerchantPresenter newInstance(
      Provider<MerchantContractModel> modelProvider,
      Provider<MerchantContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    // The order matters: the presenter has to exist before its fields can be injected, and each
    // provider's get() runs once for each instance.
    MerchantPresenter instance = new MerchantPresenter(modelProvider.get(), viewProvider.get());
    MerchantPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MerchantPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    MerchantPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
