/*
 * Produces CheckApplyModel objects for Dagger through the Factory interface. Each get() call hands
 * the three stored providers to newInstance. newInstance resolves the repository manager for the
 * constructor, then resolves Gson and Application and sets them with
 * CheckApplyModelMembersInjector. Nothing is cached, so two get() calls yield two separate models.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckApplyModelFactory implements Factory<CheckApplyModel> {
  /**
   * The providers are the factory's only state; after the constructor assigns them they are read
   * but never replaced.
   */
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CheckApplyModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CheckApplyModel get() {
    return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static CheckApplyModelFactory create(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CheckApplyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static CheckApplyModel newInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Until the next two lines run, the new model's gson and application fields are still unset.
    CheckApplyModel instance = new CheckApplyModel(repositoryManagerProvider.get());
    CheckApplyModelMembersInjector.injectGson(instance, gsonProvider.get());
    CheckApplyModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
