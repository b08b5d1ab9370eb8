/*
 * Supplies a RecyclerView layout manager for a MyGeneralizeContract.View2 screen by taking the
 * view from a Provider and handing it to MyGeneralizeModule.provideLayoutManager. get() resolves
 * the view on every call, and the module builds a new LinearLayoutManager each time, so no two
 * calls share a manager. The static overloads give the same path to callers that hold a plain view
 * or a provider.
 */
package com.veldezo.neighbour.merchant_my.di;

import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.merchant_my.mvp.contract.MyGeneralizeContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyGeneralizeLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<MyGeneralizeContract.View2> viewProvider;

  public MyGeneralizeLayoutManagerFactory(Provider<MyGeneralizeContract.View2> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideLayoutManager(viewProvider);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(
      MyGeneralizeContract.View2 view) {
    // If the module returned null, this would throw a NullPointerException with the message, so
    // the injection site never receives null.
    return Preconditions.checkNotNull(
        MyGeneralizeModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RecyclerView.LayoutManager provideLayoutManager(
      Provider<MyGeneralizeContract.View2> viewProvider) {
    return provideLayoutManager(viewProvider.get());
  }

  public static MyGeneralizeLayoutManagerFactory create(
      Provider<MyGeneralizeContract.View2> viewProvider) {
    return new MyGeneralizeLayoutManagerFactory(viewProvider);
  }
}
