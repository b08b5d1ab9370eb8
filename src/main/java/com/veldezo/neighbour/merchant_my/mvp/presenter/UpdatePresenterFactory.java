/*
 * Supplies UpdatePresenter instances for injection. The constructor stores six providers, and
 * get() passes them to provideUpdatePresenter. That method builds the presenter from the model and
 * View2, then sets the error handler, application, image loader and app manager through
 * UpdatePresenterMembersInjector. Each get() call reads every provider again, so whether instances
 * are shared between presenters depends on the providers, not on this class.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.veldezo.neighbour.merchant_my.mvp.contract.MerchantMyContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * {@link UpdatePresenter} 的 Dagger 工厂
 */
public final class UpdatePresenterFactory implements Factory<UpdatePresenter> {
  /**
   * The model and view providers feed the presenter's constructor; the other four feed field
   * setters after construction.
   */
  private Provider<MerchantMyContract.Model> modelProvider;

  private Provider<MerchantMyContract.View2> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  public UpdatePresenterFactory(
          Provider<MerchantMyContract.Model> modelProvider,
          Provider<MerchantMyContract.View2> viewProvider,
          Provider<RxErrorHandler> rxErrorHandlerProvider,
          Provider<Application> applicationProvider,
          Provider<ImageLoader> imageLoaderProvider,
          Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Builds a presenter from constructor arguments alone, so its RxErrorHandler, Application,
   * ImageLoader and AppManager fields stay unset unless the caller assigns them.
   */
  public static UpdatePresenter newUpdatePresenter(MerchantMyContract.Model model, MerchantMyContract.View2 view) {
    return new UpdatePresenter(model, view);
  }

  public static UpdatePresenter provideUpdatePresenter(
          Provider<MerchantMyContract.Model> modelProvider,
          Provider<MerchantMyContract.View2> viewProvider,
          Provider<RxErrorHandler> rxErrorHandlerProvider,
          Provider<Application> applicationProvider,
          Provider<ImageLoader> imageLoaderProvider,
          Provider<AppManager> appManagerProvider) {
    // Construction must come first because the injector methods write fields on an existing
    // instance. The providers are read model first, then view.
    UpdatePresenter updatePresenter =
        new UpdatePresenter(modelProvider.get(), viewProvider.get());
    // These fields are assigned only after the constructor returns, so the constructor cannot rely
    // on any of them.
    UpdatePresenterMembersInjector.injectRxErrorHandler(updatePresenter, rxErrorHandlerProvider.get());
    UpdatePresenterMembersInjector.injectApplication(updatePresenter, applicationProvider.get());
    UpdatePresenterMembersInjector.injectImageLoader(updatePresenter, imageLoaderProvider.get());
    UpdatePresenterMembersInjector.injectAppManager(updatePresenter, appManagerProvider.get());
    return updatePresenter;
  }

  @Override
  public UpdatePresenter get() {
    // Delegates to the static path, so a factory instance and a direct static call set the same
    // fields in the same order.
    return provideUpdatePresenter(
            modelProvider,
            viewProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider);
  }
}
