/*
 * Dagger factory that builds a new MerchantRejectModel on every get, from the repository manager
 * provider alone.
 */
package com.veldezo.neighbour.merchant_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantRejectModelFactory implements Factory<MerchantRejectModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MerchantRejectModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MerchantRejectModel get() {
    // The provider is asked again on each call and no instance is kept, so a single shared model
    // needs this factory wrapped in a scoping provider.
    return new MerchantRejectModel(repositoryManagerProvider.get());
  }

  /** Gson and the application are taken, as the component passes them, but the model needs neither. */
  public static MerchantRejectModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MerchantRejectModelFactory(repositoryManagerProvider);
  }
}
