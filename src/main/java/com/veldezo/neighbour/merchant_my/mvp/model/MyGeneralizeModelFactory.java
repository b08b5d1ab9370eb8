/*
 * Constructs MyGeneralizeModel objects on demand for Dagger through the Factory interface. Every
 * get() call goes through newInstance, which takes the repository manager from its provider to
 * build the model. It then takes Gson and Application from their providers and places them with
 * MyGeneralizeModelMembersInjector. A new model is built per call, so two calls never return the
 * same object.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyGeneralizeModelFactory implements Factory<MyGeneralizeModel> {
  /**
   * Each provider is resolved once per model built, and never when the factory itself is created.
   */
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyGeneralizeModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyGeneralizeModel get() {
    return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MyGeneralizeModelFactory create(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MyGeneralizeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MyGeneralizeModel newInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // At this point gson and application on the model are still unset; the injector lines below
    // fill them.
    MyGeneralizeModel instance = new MyGeneralizeModel(repositoryManagerProvider.get());
    MyGeneralizeModelMembersInjector.injectGson(instance, gsonProvider.get());
    MyGeneralizeModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
