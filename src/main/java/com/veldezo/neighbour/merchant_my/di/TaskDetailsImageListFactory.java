/*
 * Supplies the image list for task details. get(), getList() and provideList() all end in
 * TaskDetailsModule.createImageList, so each call returns a new empty ArrayList after a null
 * check.
 */
package com.veldezo.neighbour.merchant_my.di;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;

public final class TaskDetailsImageListFactory implements Factory<List<TaskDetailsBean.DataBean.CloudImageDOSBean>> {
  private static final TaskDetailsImageListFactory INSTANCE = new TaskDetailsImageListFactory();

  @Override
  public List<TaskDetailsBean.DataBean.CloudImageDOSBean> get() {
    return getList();
  }

  public static List<TaskDetailsBean.DataBean.CloudImageDOSBean> provideList() {
    return Preconditions.checkNotNull(
        TaskDetailsModule.createImageList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static List<TaskDetailsBean.DataBean.CloudImageDOSBean> getList() {
    return provideList();
  }

  /**
   * The factory is stateless, so every create() call returns the one shared INSTANCE.
   */
  public static TaskDetailsImageListFactory create() {
    return INSTANCE;
  }
}
