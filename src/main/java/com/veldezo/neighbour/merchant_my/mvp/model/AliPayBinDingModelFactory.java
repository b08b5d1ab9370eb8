/*
 * Supplies a new AliPayBinDingModel on every get() call, as Dagger's Factory interface requires.
 * get() forwards the stored providers to the static newInstance. newInstance first resolves the
 * repository manager and runs the constructor with it. It then resolves Gson and Application and
 * writes them into the new object through AliPayBinDingModelMembersInjector. The static create
 * method is just another route to the constructor.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AliPayBinDingModelFactory implements Factory<AliPayBinDingModel> {
  /**
   * Only provider references are kept here; each provider is asked for its value anew whenever a
   * model is built.
   */
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AliPayBinDingModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AliPayBinDingModel get() {
    return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static AliPayBinDingModelFactory create(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AliPayBinDingModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static AliPayBinDingModel newInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Construction has to come first, since both injector calls write fields of this instance.
    AliPayBinDingModel instance = new AliPayBinDingModel(repositoryManagerProvider.get());
    AliPayBinDingModelMembersInjector.injectGson(instance, gsonProvider.get());
    AliPayBinDingModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
