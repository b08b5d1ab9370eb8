/*
 * Dagger builds MerchantMyPresenter objects through this factory from five providers. get() passes
 * them to createInstance, which constructs the presenter from the model and View2 view. It then
 * sets the error handler, app manager and application, in that order, through
 * MerchantMyPresenterInjector. The static create method builds the factory from the same providers
 * in the same order.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import com.veldezo.neighbour.merchant_my.mvp.contract.MerchantMyContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MerchantMyPresenterFactory implements Factory<MerchantMyPresenter> {
  private final Provider<MerchantMyContract.Model> modelProvider;

  private final Provider<MerchantMyContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Unlike the other factories in this package, this one takes the AppManager provider before the
   * Application provider. The two generic types differ, so swapping them will not compile.
   */
  public MerchantMyPresenterFactory(Provider<MerchantMyContract.Model> modelProvider,
      Provider<MerchantMyContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MerchantMyPresenter get() {
    // Each call produces a new presenter and reads every provider once for it.
    return createInstance(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }

  public static MerchantMyPresenter createInstance(
      Provider<MerchantMyContract.Model> modelProvider,
      Provider<MerchantMyContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    // The constructor receives only model and view; the three injector calls below run after it
    // returns.
    MerchantMyPresenter merchantMyPresenterPresenter = new MerchantMyPresenter(modelProvider.get(), viewProvider.get());
    MerchantMyPresenterInjector.injectErrorHandler(merchantMyPresenterPresenter, errorHandlerProvider.get());
    MerchantMyPresenterInjector.injectAppManager(merchantMyPresenterPresenter, appManagerProvider.get());
    // The application is assigned last. The presenter is complete only after this line.
    MerchantMyPresenterInjector.injectApplication(merchantMyPresenterPresenter, applicationProvider.get());
    return merchantMyPresenterPresenter;
  }

  public static MerchantMyPresenterFactory create(Provider<MerchantMyContract.Model> modelProvider,
      Provider<MerchantMyContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    // The arguments pass straight to the constructor, keeping the AppManager-before-Application
    // order.
    return new MerchantMyPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
