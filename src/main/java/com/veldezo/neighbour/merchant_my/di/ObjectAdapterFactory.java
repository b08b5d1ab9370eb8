/*
 * Builds a UserTaskAdapter for the TaskManageContract.View2 screen from a view and a List<Object>,
 * both taken from Providers. get() goes through the Provider overload, which resolves both values
 * and passes them to the checked overload. That overload calls ObjectListModule.provideAdapter.
 * Each call yields a new adapter.
 */
package com.veldezo.neighbour.merchant_my.di;

import com.veldezo.neighbour.merchant_my.mvp.contract.TaskManageContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.UserTaskAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObjectAdapterFactory implements Factory<UserTaskAdapter> {
  private final Provider<TaskManageContract.View2> viewProvider;

  private final Provider<List<Object>> listProvider;

  public ObjectAdapterFactory(
      Provider<TaskManageContract.View2> viewProvider, Provider<List<Object>> listProvider) {
    this.viewProvider = viewProvider;
    this.listProvider = listProvider;
  }

  @Override
  public UserTaskAdapter get() {
    return provideAdapter(viewProvider, listProvider);
  }

  public static ObjectAdapterFactory create(
      Provider<TaskManageContract.View2> viewProvider, Provider<List<Object>> listProvider) {
    return new ObjectAdapterFactory(viewProvider, listProvider);
  }

  public static UserTaskAdapter provideAdapter(
      TaskManageContract.View2 view, List<Object> taskList) {
    // A null adapter from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        ObjectListModule.provideAdapter(view, taskList),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserTaskAdapter provideAdapter(
      Provider<TaskManageContract.View2> viewProvider, Provider<List<Object>> taskListProvider) {
    // The view is resolved before the list. When ObjectListFactory is the list provider, each call
    // gets a new empty list, so separate adapters never share one.
    return provideAdapter(viewProvider.get(), taskListProvider.get());
  }
}
