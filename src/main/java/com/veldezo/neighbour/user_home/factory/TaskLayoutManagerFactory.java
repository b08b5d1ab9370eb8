package com.veldezo.neighbour.user_home.factory;

import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.user_home.mvp.contract.TaskContract;

import a.a.b_2;
import a.a.e;
import javax.a.a_2;

/**
 * Supplies the task list layout manager. Every call makes a new one.
 */
public final class TaskLayoutManagerFactory implements b_2<RecyclerView.LayoutManager> {
    private final a_2<TaskContract.TaskView> viewProvider;
    public TaskLayoutManagerFactory(a_2<TaskContract.TaskView> viewProvider){

        this.viewProvider = viewProvider;
    }

    @Override
    public RecyclerView.LayoutManager a() {
        return provideLayoutManager(viewProvider);
    }

    public static TaskLayoutManagerFactory create(a_2<TaskContract.TaskView> viewProvider) {
        return new TaskLayoutManagerFactory(viewProvider);
    }

    /**
     * The view is fetched only when a() runs, not when the factory is created.
     */
    public static RecyclerView.LayoutManager provideLayoutManager(a_2<TaskContract.TaskView> viewProvider) {
        return provideLayoutManager(viewProvider.a());
    }

    /**
     * A LayoutManager can be attached to only one RecyclerView, so each list needs its own result.
     */
    public static RecyclerView.LayoutManager provideLayoutManager(TaskContract.TaskView view) {
        return e.a(TaskModule.createLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
