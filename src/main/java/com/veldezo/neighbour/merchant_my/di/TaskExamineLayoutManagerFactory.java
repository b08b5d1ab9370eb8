/*
 * Supplies the layout manager for the CheckContract.View2 list. get() resolves the view from the
 * stored Provider and passes it to TaskExamineModule.provideLayoutManager, which returns a new
 * vertical LinearLayoutManager on the view's activity on each call.
 */
package com.veldezo.neighbour.merchant_my.di;

import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.merchant_my.mvp.contract.CheckContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskExamineLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<CheckContract.View2> viewProvider;

  public TaskExamineLayoutManagerFactory(Provider<CheckContract.View2> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideLayoutManager(viewProvider);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(
      CheckContract.View2 view) {
    // If the module returned null, this would throw a NullPointerException with the message
    // instead of injecting null.
    return Preconditions.checkNotNull(
        TaskExamineModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RecyclerView.LayoutManager provideLayoutManager(
      Provider<CheckContract.View2> viewProvider) {
    return provideLayoutManager(viewProvider.get());
  }

  public static TaskExamineLayoutManagerFactory create(
      Provider<CheckContract.View2> viewProvider) {
    return new TaskExamineLayoutManagerFactory(viewProvider);
  }
}
