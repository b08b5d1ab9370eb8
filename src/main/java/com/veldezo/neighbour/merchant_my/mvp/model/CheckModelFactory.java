/*
 * Creates CheckModel instances for Dagger's Factory contract. get() passes its providers to the
 * static newInstance. There the repository manager feeds the constructor, and Gson and Application
 * are then assigned through CheckModelMembersInjector, in that order. create offers a static way
 * to build the factory itself.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckModelFactory implements Factory<CheckModel> {
  /**
   * Held as providers, so each built model receives whatever the providers return at that moment.
   */
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CheckModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CheckModel get() {
    return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static CheckModelFactory create(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CheckModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static CheckModel newInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Providers are resolved in a fixed order: repository manager, then Gson, then Application.
    CheckModel instance = new CheckModel(repositoryManagerProvider.get());
    CheckModelMembersInjector.injectGson(instance, gsonProvider.get());
    CheckModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
