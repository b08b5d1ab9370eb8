/*
 * Delivers a fresh MyBalanceModel each time Dagger calls get() on this Factory. The work sits in
 * the static newInstance, which resolves the repository manager and constructs the model. It then
 * resolves Gson and Application and stores them through MyBalanceModelMembersInjector. get() and
 * the static create method only wrap that call and the constructor.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBalanceModelFactory implements Factory<MyBalanceModel> {
  /**
   * Final provider references; the factory never stores a resolved value or a built model.
   */
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyBalanceModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyBalanceModel get() {
    return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MyBalanceModelFactory create(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MyBalanceModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MyBalanceModel newInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The model must exist before injection, because the injector methods set fields on it.
    MyBalanceModel instance = new MyBalanceModel(repositoryManagerProvider.get());
    MyBalanceModelMembersInjector.injectGson(instance, gsonProvider.get());
    MyBalanceModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
