/*
 * Dagger factory for MerchantFindPresenter, keeping one provider per dependency. Each get builds a
 * new presenter from the model and the view, then assigns errorHandler, appManager and application
 * directly to its fields. create only wraps the providers.
 */
package com.veldezo.neighbour.merchant_find.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.veldezo.neighbour.merchant_find.mvp.contract.MerchantFindContract;
import com.veldezo.neighbour.merchant_find.mvp.model.MerchantFindModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MerchantFindPresenter_Factory implements Factory<MerchantFindPresenter> {
  private final Provider<MerchantFindModel> modelProvider;

  private final Provider<MerchantFindContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public MerchantFindPresenter_Factory(
      Provider<MerchantFindModel> modelProvider,
      Provider<MerchantFindContract.View2> viewProvider,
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
  public MerchantFindPresenter get() {
    // The constructor takes only the model and the view. The other dependencies are assigned
    // afterwards, so the presenter cannot use them in its constructor.
    MerchantFindPresenter instance = new MerchantFindPresenter(modelProvider.get(), viewProvider.get());
    // These fields are package-private, which lets this factory, in the same package, assign them.
    instance.errorHandler = errorHandlerProvider.get();
    instance.appManager = appManagerProvider.get();
    instance.application = applicationProvider.get();
    // Every call returns a new instance; nothing is cached here.
    return instance;
  }

  public static MerchantFindPresenter_Factory create(
      Provider<MerchantFindModel> modelProvider,
      Provider<MerchantFindContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new MerchantFindPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider,
        appManagerProvider, applicationProvider);
  }
}
