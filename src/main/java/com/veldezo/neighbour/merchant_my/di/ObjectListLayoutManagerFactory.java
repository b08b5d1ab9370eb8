/*
 * Supplies a RecyclerView layout manager for the TaskManageContract.View2 screen. get() takes the
 * view from the stored Provider and passes it through ObjectListModule.provideLayoutManager, which
 * builds a new LinearLayoutManager on the view's activity each time.
 */
package com.veldezo.neighbour.merchant_my.di;

import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.merchant_my.mvp.contract.TaskManageContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObjectListLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<TaskManageContract.View2> viewProvider;

  public ObjectListLayoutManagerFactory(Provider<TaskManageContract.View2> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideLayoutManager(viewProvider);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(
      TaskManageContract.View2 view) {
    // If the module returned null, this would throw a NullPointerException with the message rather
    // than handing null to the injection site.
    return Preconditions.checkNotNull(
        ObjectListModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RecyclerView.LayoutManager provideLayoutManager(
      Provider<TaskManageContract.View2> viewProvider) {
    return provideLayoutManager(viewProvider.get());
  }

  public static ObjectListLayoutManagerFactory create(
      Provider<TaskManageContract.View2> viewProvider) {
    return new ObjectListLayoutManagerFactory(viewProvider);
  }
}
