/*
 * Builds RealNamePresenter objects for Dagger from six providers. The model and view go into the
 * constructor, and the error handler, Application, image loader and AppManager are then set
 * through RealNamePresenter_MembersInjector. The providers are held unused until get, which
 * delegates to the static provideInstance.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.veldezo.neighbour.merchant_my.mvp.contract.RealNameContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealNamePresenter_Factory implements Factory<RealNamePresenter> {
  // Only the model and view providers supply constructor arguments; the rest are injected into
  // fields afterwards.
  private final Provider<RealNameContract.Model> modelProvider;

  private final Provider<RealNameContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RealNamePresenter_Factory(Provider<RealNameContract.Model> modelProvider,
      Provider<RealNameContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  // Builds a new presenter per call; each provider's get is called once.
  @Override
  public RealNamePresenter get() {
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static RealNamePresenter_Factory create(Provider<RealNameContract.Model> modelProvider,
      Provider<RealNameContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new RealNamePresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  // Static so a presenter can be built from providers without a factory object; a provider that
  // throws aborts the build before anything is returned.
  public static RealNamePresenter provideInstance(Provider<RealNameContract.Model> modelProvider,
      Provider<RealNameContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The model is fetched before the view because arguments are evaluated left to right;
    // errorHandler, application, imageLoader and appManager are still unset while the constructor
    // runs.
    RealNamePresenter instance = new RealNamePresenter(modelProvider.get(), viewProvider.get());
    RealNamePresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    RealNamePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    RealNamePresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RealNamePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
