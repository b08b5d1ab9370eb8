/*
 * Provides ShiftMoneyIntoModel instances through Dagger's Factory contract. get() delegates to
 * newInstance, which first resolves the repository manager to run the constructor. It then
 * resolves Gson and Application and writes them through ShiftMoneyIntoModelMembersInjector. The
 * static create wraps the factory's constructor. Every model built here passes through
 * newInstance, so none leaves this class before both injector calls have run.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShiftMoneyIntoModelFactory implements Factory<ShiftMoneyIntoModel> {
  /**
   * Providers are stored rather than values, so resolution happens once for each model built.
   */
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ShiftMoneyIntoModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShiftMoneyIntoModel get() {
    return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static ShiftMoneyIntoModelFactory create(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ShiftMoneyIntoModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static ShiftMoneyIntoModel newInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Each call makes a new object; the injector calls below then populate its two fields.
    ShiftMoneyIntoModel instance = new ShiftMoneyIntoModel(repositoryManagerProvider.get());
    ShiftMoneyIntoModelMembersInjector.injectGson(instance, gsonProvider.get());
    ShiftMoneyIntoModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
