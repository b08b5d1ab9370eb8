/*
 * Builds the ImageAdapter for a task's image strip on a MyGeneralizeContract.View2 screen. The
 * view and the list of CloudImageDOSBean items both come from Providers. get() resolves them and
 * hands them to TaskDetailsModule.provideAdapter, which also attaches an item click listener that
 * reads the same list. Each get() yields a new adapter with its own listener.
 */
package com.veldezo.neighbour.merchant_my.di;

import java.util.List;

import javax.inject.Provider;

import com.veldezo.neighbour.merchant_my.mvp.contract.MyGeneralizeContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.ImageAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;

public final class TaskDetailsAdapterFactory implements Factory<ImageAdapter> {
  private final Provider<MyGeneralizeContract.View2> viewProvider;

  private final Provider<List<TaskDetailsBean.DataBean.CloudImageDOSBean>> listProvider;

  public TaskDetailsAdapterFactory(
      Provider<MyGeneralizeContract.View2> viewProvider, Provider<List<TaskDetailsBean.DataBean.CloudImageDOSBean>> listProvider) {
    this.viewProvider = viewProvider;
    this.listProvider = listProvider;
  }

  @Override
  public ImageAdapter get() {
    return provideAdapter(viewProvider, listProvider);
  }

  public static TaskDetailsAdapterFactory create(
      Provider<MyGeneralizeContract.View2> viewProvider, Provider<List<TaskDetailsBean.DataBean.CloudImageDOSBean>> listProvider) {
    return new TaskDetailsAdapterFactory(viewProvider, listProvider);
  }

  public static ImageAdapter provideAdapter(
      MyGeneralizeContract.View2 view, List<TaskDetailsBean.DataBean.CloudImageDOSBean> taskList) {
    // A null adapter from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        TaskDetailsModule.provideAdapter(view, taskList),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImageAdapter provideAdapter(
      Provider<MyGeneralizeContract.View2> viewProvider, Provider<List<TaskDetailsBean.DataBean.CloudImageDOSBean>> taskListProvider) {
    // The view is resolved before the list. The list passed here is the one the click listener
    // later reads, so its contents at tap time decide which images are handed on.
    return provideAdapter(viewProvider.get(), taskListProvider.get());
  }
}
