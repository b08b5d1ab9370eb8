package com.veldezo.neighbour.user_home.factory;

import com.veldezo.neighbour.user_home.mvp.contract.TaskContract;
import com.veldezo.neighbour.user_home.mvp.ui.adapter.TaskAdapter;

import java.util.List;

import a.a.b_2;
import a.a.e;
import javax.a.a_2;
import me.jessyan.armscomponent.commonres.model.entity.TaskBean;

/**
 * Typed as TaskAdapter rather than RecyclerView.Adapter, so callers can use its own methods
 * without a cast.
 */
public final class TaskAdapterFactory implements b_2<TaskAdapter> {
    private final a_2<TaskContract.TaskView> viewProvider;

    private final a_2<List<TaskBean.DataBean.CloudTaskDTOSBean>> listProvider;

    public TaskAdapterFactory(a_2<TaskContract.TaskView> viewProvider, a_2<List<TaskBean.DataBean.CloudTaskDTOSBean>> listProvider){
        this.viewProvider = viewProvider;
        this.listProvider = listProvider;
    }

    public static TaskAdapterFactory create(a_2<TaskContract.TaskView> viewProvider, a_2<List<TaskBean.DataBean.CloudTaskDTOSBean>> listProvider){
        return new TaskAdapterFactory(viewProvider, listProvider);
    }

    /**
     * The click handler starts navigation from this view's activity, so the view must be the
     * screen that shows the list.
     */
    public static TaskAdapter provideTaskAdapter(TaskContract.TaskView view, List<TaskBean.DataBean.CloudTaskDTOSBean> taskDTOSBeanList){
        return e.a(TaskModule.createTaskAdapter(view, taskDTOSBeanList), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TaskAdapter provideTaskAdapterFromProviders(a_2<TaskContract.TaskView> viewProvider, a_2<List<TaskBean.DataBean.CloudTaskDTOSBean>> taskDTOSBeanListProvider){
        return provideTaskAdapter(viewProvider.a(), taskDTOSBeanListProvider.a());
    }

    @Override
    public TaskAdapter a() {
        // The providers are resolved on every call. Each call makes a new adapter bound to
        // whatever list the list provider returns.
        return provideTaskAdapterFromProviders(viewProvider, listProvider);
    }

}
