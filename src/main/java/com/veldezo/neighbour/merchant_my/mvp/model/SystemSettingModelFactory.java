/*
 * Builds SystemSettingModel for Dagger's Factory contract. get() passes the three providers to the
 * newInstance overload that takes providers. That overload resolves the repository manager and
 * hands it to the single-argument newInstance for construction. It then resolves Gson and
 * Application and assigns them through SystemSettingModelMembersInjector. This class has no static
 * create method, so callers obtain the factory through its public constructor.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemSettingModelFactory implements Factory<SystemSettingModel> {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  public SystemSettingModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SystemSettingModel get() {
    return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Construction-only overload: a model returned from here has no Gson or Application assigned
   * until the injectors run.
   */
  public static SystemSettingModel newInstance(com.jess.arms.integration.IRepositoryManager repositoryManager) {
    return new SystemSettingModel(repositoryManager);
  }

  public static SystemSettingModel newInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    SystemSettingModel instance = newInstance(repositoryManagerProvider.get());
    SystemSettingModelMembersInjector.injectGson(instance, gsonProvider.get());
    SystemSettingModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
