/*
 * Dagger factory that builds a new MerchantModel on every get call, reading the repository manager
 * from its provider at that moment. create and provideInstance let the surrounding component build
 * the model without calling the constructor directly.
 */
package com.veldezo.neighbour.cloud.mvp.model;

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
    return provideInstance(repositoryManagerProvider);
  }

  public static MerchantModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MerchantModelFactory(repositoryManagerProvider);
  }

  public static MerchantModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    // This step does no caching, so whether one MerchantModel is shared depends on the scope of
    // the component that uses this factory.
    return new MerchantModel(repositoryManagerProvider.get());
  }
}
