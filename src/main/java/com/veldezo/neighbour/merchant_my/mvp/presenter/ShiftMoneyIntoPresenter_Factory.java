/*
 * Builds ShiftMoneyIntoPresenter objects for Dagger. The six providers are kept untouched until
 * get, which calls the static provideInstance. That method takes one value from each provider,
 * passes the model and view to the constructor, and then sets the four shared services through
 * ShiftMoneyIntoPresenter_MembersInjector before returning the presenter.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.veldezo.neighbour.merchant_my.mvp.contract.ShiftMoneyIntoContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShiftMoneyIntoPresenter_Factory implements Factory<ShiftMoneyIntoPresenter> {
  // The model and view providers supply constructor arguments; the four providers after them
  // supply field setters.
  private final Provider<ShiftMoneyIntoContract.Model> modelProvider;

  private final Provider<ShiftMoneyIntoContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ShiftMoneyIntoPresenter_Factory(Provider<ShiftMoneyIntoContract.Model> modelProvider,
      Provider<ShiftMoneyIntoContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  // Returns a new presenter each time and calls get once on every provider per build.
  @Override
  public ShiftMoneyIntoPresenter get() {
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  // Static equivalent of the constructor; storing providers here resolves none of them.
  public static ShiftMoneyIntoPresenter_Factory create(
      Provider<ShiftMoneyIntoContract.Model> modelProvider,
      Provider<ShiftMoneyIntoContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new ShiftMoneyIntoPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  // Usable without a factory instance; if a provider's get throws, the exception propagates and
  // the local presenter is never returned.
  public static ShiftMoneyIntoPresenter provideInstance(
      Provider<ShiftMoneyIntoContract.Model> modelProvider,
      Provider<ShiftMoneyIntoContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The constructor receives only model and view. errorHandler, application, imageLoader and
    // appManager are set after it returns.
    ShiftMoneyIntoPresenter instance = new ShiftMoneyIntoPresenter(modelProvider.get(), viewProvider.get());
    // The setters run in the listed order, error handler first and appManager last, and the
    // provider get calls happen in that same order.
    ShiftMoneyIntoPresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    ShiftMoneyIntoPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    ShiftMoneyIntoPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ShiftMoneyIntoPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
