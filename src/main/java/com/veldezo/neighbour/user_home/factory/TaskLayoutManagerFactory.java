/*
 * Supplies the task list's LinearLayoutManager as a Dagger Factory. It gets the task view from its
 * provider on each get() and builds the manager through TaskModule.createLayoutManager, rejecting
 * a null result.
 */
package com.veldezo.neighbour.user_home.factory;

import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.user_home.mvp.contract.TaskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TaskLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    private final Provider<TaskContract.TaskView> viewProvider;
    public TaskLayoutManagerFactory(Provider<TaskContract.TaskView> viewProvider){

        this.viewProvider = viewProvider;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        return provideLayoutManager(viewProvider);
    }

    public static TaskLayoutManagerFactory create(Provider<TaskContract.TaskView> viewProvider) {
        return new TaskLayoutManagerFactory(viewProvider);
    }

    /**
     * The view is fetched only when get() runs, not when the factory is created.
     */
    public static RecyclerView.LayoutManager provideLayoutManager(Provider<TaskContract.TaskView> viewProvider) {
        return provideLayoutManager(viewProvider.get());
    }

    public static RecyclerView.LayoutManager provideLayoutManager(TaskContract.TaskView view) {
        // TaskModule sets no orientation, so the manager keeps LinearLayoutManager's default
        // vertical layout with the view's activity as context; a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(TaskModule.createLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
