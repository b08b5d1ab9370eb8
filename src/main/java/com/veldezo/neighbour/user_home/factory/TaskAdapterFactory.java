/*
 * Supplies the task list adapter as a Dagger Factory. get() reads the task view and task list from
 * its two providers. It passes them through provideTaskAdapterFromProviders and provideTaskAdapter
 * to TaskModule.createTaskAdapter, whose result must not be null.
 */
package com.veldezo.neighbour.user_home.factory;

import com.veldezo.neighbour.user_home.mvp.contract.TaskContract;
import com.veldezo.neighbour.user_home.mvp.ui.adapter.TaskAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonres.model.entity.TaskBean;

public final class TaskAdapterFactory implements Factory<TaskAdapter> {
    private final Provider<TaskContract.TaskView> viewProvider;

    private final Provider<List<TaskBean.DataBean.CloudTaskDTOSBean>> listProvider;

    public TaskAdapterFactory(Provider<TaskContract.TaskView> viewProvider, Provider<List<TaskBean.DataBean.CloudTaskDTOSBean>> listProvider){
        this.viewProvider = viewProvider;
        this.listProvider = listProvider;
    }

    public static TaskAdapterFactory create(Provider<TaskContract.TaskView> viewProvider, Provider<List<TaskBean.DataBean.CloudTaskDTOSBean>> listProvider){
        return new TaskAdapterFactory(viewProvider, listProvider);
    }

    public static TaskAdapter provideTaskAdapter(TaskContract.TaskView view, List<TaskBean.DataBean.CloudTaskDTOSBean> taskDTOSBeanList){
        // Throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(TaskModule.createTaskAdapter(view, taskDTOSBeanList), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TaskAdapter provideTaskAdapterFromProviders(Provider<TaskContract.TaskView> viewProvider, Provider<List<TaskBean.DataBean.CloudTaskDTOSBean>> taskDTOSBeanListProvider){
        // Both providers are asked at call time, the view first and then the list, and the list
        // provider's result goes straight to the TaskAdapter constructor.
        return provideTaskAdapter(viewProvider.get(), taskDTOSBeanListProvider.get());
    }

    @Override
    public TaskAdapter get() {
        return provideTaskAdapterFromProviders(viewProvider, listProvider);
    }

}
