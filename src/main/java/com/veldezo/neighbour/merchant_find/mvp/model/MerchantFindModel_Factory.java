/*
 * Dagger factory for MerchantFindModel. Every get builds a fresh model with the repository manager
 * the provider returns at that moment. create only wraps the provider and does not call it.
 */
package com.veldezo.neighbour.merchant_find.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantFindModel_Factory implements Factory<MerchantFindModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MerchantFindModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MerchantFindModel get() {
    return new MerchantFindModel(repositoryManagerProvider.get());
  }

  public static MerchantFindModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MerchantFindModel_Factory(repositoryManagerProvider);
  }
}
