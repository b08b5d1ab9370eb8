/*
 * Builds MerchantMyModel for Dagger's Factory contract from a single repository-manager provider.
 * get() forwards to newInstance, which resolves the provider and passes the manager to the
 * constructor. Unlike the other factories in this package, this one injects no Gson or Application
 * afterward, so the model is complete once constructed.
 */
package com.veldezo.neighbour.merchant_my.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantMyModelFactory implements Factory<MerchantMyModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  public MerchantMyModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MerchantMyModel get() {
    return newInstance(repositoryManagerProvider);
  }

  public static MerchantMyModelFactory create(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider) {
    return new MerchantMyModelFactory(repositoryManagerProvider);
  }

  public static MerchantMyModel newInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider) {
    return new MerchantMyModel(repositoryManagerProvider.get());
  }
}
