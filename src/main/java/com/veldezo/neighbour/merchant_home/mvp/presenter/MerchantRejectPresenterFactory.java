/*
 * Builds MerchantRejectPresenter instances for Dagger. It holds one Provider per dependency, and
 * each get() passes them to newInstance. newInstance asks every provider for a value once, passes
 * the model and view to the presenter's constructor, and then fills the other six fields through
 * the static setters of MerchantRejectPresenterMembersInjector. Nothing is cached, so each get()
 * returns a new presenter and calls get() on all eight providers again. create is a static route
 * to the same constructor.
 */
package com.veldezo.neighbour.merchant_home.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import com.veldezo.neighbour.merchant_home.mvp.contract.RejectCauseContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonres.model.entity.CloudSysCauseBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MerchantRejectPresenterFactory implements Factory<MerchantRejectPresenter> {
  private final Provider<RejectCauseContract.Model> modelProvider;

  private final Provider<RejectCauseContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private final Provider<RecyclerView.Adapter> adapterProvider;

  private final Provider<List<CloudSysCauseBean.DataBean>> dataProvider;

  /**
   * Stores the eight providers without calling any of them, so no dependency is resolved until
   * get() runs.
   */
  public MerchantRejectPresenterFactory(
      Provider<RejectCauseContract.Model> modelProvider,
      Provider<RejectCauseContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<RecyclerView.Adapter> adapterProvider,
      Provider<List<CloudSysCauseBean.DataBean>> dataProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.adapterProvider = adapterProvider;
    this.dataProvider = dataProvider;
  }

  /**
   * Delegates to newInstance with the stored providers, so any failure inside a provider shows up
   * here rather than when the factory is built.
   */
  @Override
  public MerchantRejectPresenter get() {
    return newInstance(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        adapterProvider,
        dataProvider);
  }

  /**
   * Takes the same eight providers in the same order as the constructor and returns an equivalent
   * factory.
   */
  public static MerchantRejectPresenterFactory create(
      Provider<RejectCauseContract.Model> modelProvider,
      Provider<RejectCauseContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<RecyclerView.Adapter> adapterProvider,
      Provider<List<CloudSysCauseBean.DataBean>> dataProvider) {
    return new MerchantRejectPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        adapterProvider,
        dataProvider);
  }

  /**
   * Needs no factory instance. Given the same providers, it builds exactly what get() builds.
   */
  public static MerchantRejectPresenter newInstance(
      Provider<RejectCauseContract.Model> modelProvider,
      Provider<RejectCauseContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<RecyclerView.Adapter> adapterProvider,
      Provider<List<CloudSysCauseBean.DataBean>> dataProvider) {
    // Only the model and view reach the constructor, so the presenter's constructor runs before
    // any of the fields set below has its injected value.
    MerchantRejectPresenter instance = new MerchantRejectPresenter(modelProvider.get(), viewProvider.get());
    // Each setter writes one field directly. The order of these lines only fixes the order in
    // which the providers are asked for their values.
    MerchantRejectPresenterMembersInjector.setRxErrorHandler(instance, rxErrorHandlerProvider.get());
    MerchantRejectPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    MerchantRejectPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    MerchantRejectPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    MerchantRejectPresenterMembersInjector.setAdapter(instance, adapterProvider.get());
    MerchantRejectPresenterMembersInjector.setList(instance, dataProvider.get());
    return instance;
  }
}
