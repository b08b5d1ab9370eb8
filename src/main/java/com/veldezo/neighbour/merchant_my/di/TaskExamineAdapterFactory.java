/*
 * Builds the TaskExamineAdapter for the CheckContract.View2 screen. get() pulls the view and the
 * list of CloudTaskCommitDTOSBean items from two Providers and passes them through
 * TaskExamineModule.provideAdapter. That method gives the adapter the view's activity as well as
 * the list, and attaches a typed click listener. The static overloads give the same path for plain
 * values or providers.
 */
package com.veldezo.neighbour.merchant_my.di;

import java.util.List;

import javax.inject.Provider;

import com.veldezo.neighbour.merchant_my.mvp.contract.CheckContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.TaskExamineAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonres.model.entity.TaskExamineBean;

public final class TaskExamineAdapterFactory implements Factory<TaskExamineAdapter> {
  private final Provider<CheckContract.View2> viewProvider;

  private final Provider<List<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean>> listProvider;

  public TaskExamineAdapterFactory(
      Provider<CheckContract.View2> viewProvider, Provider<List<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean>> listProvider) {
    this.viewProvider = viewProvider;
    this.listProvider = listProvider;
  }

  @Override
  public TaskExamineAdapter get() {
    return provideAdapter(viewProvider, listProvider);
  }

  public static TaskExamineAdapterFactory create(
      Provider<CheckContract.View2> viewProvider, Provider<List<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean>> listProvider) {
    return new TaskExamineAdapterFactory(viewProvider, listProvider);
  }

  public static TaskExamineAdapter provideAdapter(
      CheckContract.View2 view, List<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean> taskList) {
    // A null adapter from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        TaskExamineModule.provideAdapter(view, taskList),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TaskExamineAdapter provideAdapter(
      Provider<CheckContract.View2> viewProvider, Provider<List<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean>> taskListProvider) {
    // The view is resolved before the list. When TaskExamineListFactory is the list provider, each
    // call gets its own empty list.
    return provideAdapter(viewProvider.get(), taskListProvider.get());
  }
}
