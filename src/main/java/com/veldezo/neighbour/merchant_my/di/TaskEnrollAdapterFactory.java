/*
 * Builds the TaskEnrollAdapter for the CheckApplyContract.CheckApplyView screen. get() resolves
 * the view and the list of CloudTaskEnrollDTOSBean items from two Providers and passes them
 * through TaskEnrollModule.provideAdapter, which attaches an item click listener. The static
 * overloads give the same path to callers holding plain values or providers.
 */
package com.veldezo.neighbour.merchant_my.di;

import java.util.List;

import javax.inject.Provider;

import com.veldezo.neighbour.merchant_my.mvp.contract.CheckApplyContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.TaskEnrollAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonres.model.entity.TaskEnrollBean;

public final class TaskEnrollAdapterFactory implements Factory<TaskEnrollAdapter> {
  private final Provider<CheckApplyContract.CheckApplyView> viewProvider;

  private final Provider<List<TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean>> listProvider;

  public TaskEnrollAdapterFactory(
      Provider<CheckApplyContract.CheckApplyView> viewProvider, Provider<List<TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean>> listProvider) {
    this.viewProvider = viewProvider;
    this.listProvider = listProvider;
  }

  @Override
  public TaskEnrollAdapter get() {
    return provideAdapter(viewProvider, listProvider);
  }

  public static TaskEnrollAdapterFactory create(
      Provider<CheckApplyContract.CheckApplyView> viewProvider, Provider<List<TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean>> listProvider) {
    return new TaskEnrollAdapterFactory(viewProvider, listProvider);
  }

  public static TaskEnrollAdapter provideAdapter(
      CheckApplyContract.CheckApplyView view, List<TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean> taskList) {
    // A null adapter from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        TaskEnrollModule.provideAdapter(view, taskList),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TaskEnrollAdapter provideAdapter(
      Provider<CheckApplyContract.CheckApplyView> viewProvider, Provider<List<TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean>> taskListProvider) {
    // The providers are read view first, then list. When TaskEnrollListFactory is the list
    // provider, each call gets a new empty list, so separate adapters never share one.
    return provideAdapter(viewProvider.get(), taskListProvider.get());
  }
}
