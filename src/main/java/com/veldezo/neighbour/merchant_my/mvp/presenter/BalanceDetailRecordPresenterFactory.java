/*
 * Dagger calls get() on this factory, which passes all six stored providers to createInstance. No
 * presenter is built before that call. createInstance reads the model and view, calls the
 * MyBalancePresenter constructor, and then hands the other four values to the static setters in
 * BalanceDetailRecordPresenterInjector before it returns the presenter. newInstance is a separate
 * path that runs only the constructor.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import com.veldezo.neighbour.merchant_my.mvp.contract.MyBalanceContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MyBalancePresenter from its model and view, then sets the four remaining
 * fields through BalanceDetailRecordPresenterInjector.
 */
public final class BalanceDetailRecordPresenterFactory implements Factory<MyBalancePresenter> {
  /**
   * These providers are only stored here and not queried, so each presenter gets whatever the
   * providers return at the moment get() runs.
   */
  private Provider<MyBalanceContract.Model> modelProvider;

  private Provider<MyBalanceContract.View2> viewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public BalanceDetailRecordPresenterFactory(
      Provider<MyBalanceContract.Model> modelProvider,
      Provider<MyBalanceContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MyBalancePresenter get() {
    // Delegating to the static method means Dagger's path and any direct static caller build and
    // fill a presenter in the same way.
    return createInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The presenter returned here has only its model and view. The error handler, application, image
   * loader and app manager fields are not assigned by this method, so a caller must set them
   * before the presenter uses them.
   */
  public static MyBalancePresenter newInstance(MyBalanceContract.Model model, MyBalanceContract.View2 view) {
    return new MyBalancePresenter(model, view);
  }

  public static MyBalancePresenter createInstance(
      Provider<MyBalanceContract.Model> modelProvider,
      Provider<MyBalanceContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // Each provider is asked once per presenter, model before view. The injector calls below run
    // after the constructor returns, so code inside the constructor cannot see those four values.
    MyBalancePresenter presenter = new MyBalancePresenter(modelProvider.get(), viewProvider.get());
    // Each value is stored as the provider returns it; nothing here checks for null.
    BalanceDetailRecordPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    BalanceDetailRecordPresenterInjector.injectApplication(presenter, applicationProvider.get());
    BalanceDetailRecordPresenterInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    BalanceDetailRecordPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
    return presenter;
  }
}
