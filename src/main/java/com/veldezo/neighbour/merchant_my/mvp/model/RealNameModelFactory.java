/*
 * Builds RealNameModel for Dagger's Factory interface. get() forwards its three providers to the
 * static newInstance. newInstance constructs the model with the resolved repository manager, then
 * sets Gson and Application through RealNameModelMembersInjector. No instance is kept, so each
 * get() produces a distinct model.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealNameModelFactory implements Factory<RealNameModel> {
  /**
   * The three providers are fixed at construction and are the only state this factory holds.
   */
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RealNameModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RealNameModel get() {
    return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static RealNameModelFactory create(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RealNameModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static RealNameModel newInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Order matters: the constructor takes the repository manager, and only the finished object
    // can receive the two injected fields.
    RealNameModel instance = new RealNameModel(repositoryManagerProvider.get());
    RealNameModelMembersInjector.injectGson(instance, gsonProvider.get());
    RealNameModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
