/*
 * Supplies empty task lists as a Dagger Factory through one shared stateless instance; each get()
 * reaches TaskModule.newTaskList via provideTaskList and requireTaskList.
 */
package com.veldezo.neighbour.user_home.factory;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonres.model.entity.TaskBean;

public final class TaskListFactory implements Factory<List<TaskBean.DataBean.CloudTaskDTOSBean>>{
    private static final TaskListFactory INSTANCE = new TaskListFactory();

    @Override
    public List<TaskBean.DataBean.CloudTaskDTOSBean> get() {
        return provideTaskList();
    }

    public static TaskListFactory getInstance(){
        return INSTANCE;
    }

    public static List<TaskBean.DataBean.CloudTaskDTOSBean> provideTaskList(){
        return requireTaskList();
    }

    public static List<TaskBean.DataBean.CloudTaskDTOSBean> requireTaskList(){
        // Throws NullPointerException with this message if the module returns null; newTaskList
        // always returns a new ArrayList.
        return Preconditions.checkNotNull(TaskModule.newTaskList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
