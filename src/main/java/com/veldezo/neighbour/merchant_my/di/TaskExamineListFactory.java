/*
 * Supplies the list of CloudTaskCommitDTOSBean items behind the examine adapter. get() and
 * getList() both call provideList, which takes a new empty ArrayList from
 * TaskExamineModule.createTaskList and null-checks it.
 */
package com.veldezo.neighbour.merchant_my.di;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonres.model.entity.TaskExamineBean;

public final class TaskExamineListFactory implements Factory<List<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean>> {
  private static final TaskExamineListFactory INSTANCE = new TaskExamineListFactory();

  @Override
  public List<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean> get() {
    return getList();
  }

  public static List<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean> provideList() {
    return Preconditions.checkNotNull(
        TaskExamineModule.createTaskList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static List<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean> getList() {
    return provideList();
  }

  /**
   * The factory is stateless, so create() returns the same shared INSTANCE every time.
   */
  public static TaskExamineListFactory create() {
    return INSTANCE;
  }
}
