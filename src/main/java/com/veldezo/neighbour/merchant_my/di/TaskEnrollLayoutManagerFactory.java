/*
 * Supplies the layout manager for the CheckApplyContract.CheckApplyView list. get() takes the view
 * from the stored Provider and delegates to TaskEnrollModule.provideLayoutManager, which returns a
 * new vertical LinearLayoutManager on the view's activity, so no two calls share a manager.
 */
package com.veldezo.neighbour.merchant_my.di;

import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.merchant_my.mvp.contract.CheckApplyContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskEnrollLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<CheckApplyContract.CheckApplyView> viewProvider;

  public TaskEnrollLayoutManagerFactory(Provider<CheckApplyContract.CheckApplyView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideLayoutManager(viewProvider);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(
      CheckApplyContract.CheckApplyView view) {
    // Throws a NullPointerException with this message if the module returns null, so injection
    // never receives a null manager.
    return Preconditions.checkNotNull(
        TaskEnrollModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RecyclerView.LayoutManager provideLayoutManager(
      Provider<CheckApplyContract.CheckApplyView> viewProvider) {
    return provideLayoutManager(viewProvider.get());
  }

  public static TaskEnrollLayoutManagerFactory create(
      Provider<CheckApplyContract.CheckApplyView> viewProvider) {
    return new TaskEnrollLayoutManagerFactory(viewProvider);
  }
}
