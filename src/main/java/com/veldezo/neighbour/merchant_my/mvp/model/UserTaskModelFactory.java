/*
 * Supplies UserTaskModel instances for Dagger's Factory interface. get() passes the stored
 * providers to newInstance. newInstance resolves the repository manager for the constructor, then
 * resolves Gson and Application and sets them with UserTaskModelMembersInjector. create is a
 * static wrapper around the constructor, and each get() call yields a separate model.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserTaskModelFactory implements Factory<UserTaskModel> {
  /**
   * Only the providers are stored; nothing resolved from them is cached between calls.
   */
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UserTaskModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserTaskModel get() {
    return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static UserTaskModelFactory create(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UserTaskModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static UserTaskModel newInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // UserTaskModel is constructed before injection, so gson and application are null in its
    // constructor. Its onDestroy() later clears them again.
    UserTaskModel instance = new UserTaskModel(repositoryManagerProvider.get());
    // Gson is resolved and assigned before Application; neither injector reads the other field, so
    // this order only fixes when each provider runs.
    UserTaskModelMembersInjector.injectGson(instance, gsonProvider.get());
    UserTaskModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
