/*
 * Dagger factory for MerchantModel. Each get asks the provider for the repository manager and
 * builds a new model with it, so this factory never shares an instance.
 */
package com.veldezo.neighbour.merchant_home.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantModelFactory implements Factory<MerchantModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MerchantModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MerchantModel get() {
    return new MerchantModel(repositoryManagerProvider.get());
  }

  public static MerchantModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MerchantModelFactory(repositoryManagerProvider);
  }
}
