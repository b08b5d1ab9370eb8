/*
 * Supplies the enrolment list. get() and getList() call provideList, which takes a new empty
 * ArrayList from TaskEnrollModule.createTaskList and checks it for null, so each call yields a
 * separate list.
 */
package com.veldezo.neighbour.merchant_my.di;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonres.model.entity.TaskEnrollBean;

public final class TaskEnrollListFactory implements Factory<List<TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean>> {
  private static final TaskEnrollListFactory INSTANCE = new TaskEnrollListFactory();

  @Override
  public List<TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean> get() {
    return getList();
  }

  public static List<TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean> provideList() {
    return Preconditions.checkNotNull(
        TaskEnrollModule.createTaskList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static List<TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean> getList() {
    return provideList();
  }

  /**
   * The factory holds no state, so create() always returns the one shared INSTANCE.
   */
  public static TaskEnrollListFactory create() {
    return INSTANCE;
  }
}
