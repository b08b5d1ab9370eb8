/*
 * Supplies the horizontal LinearLayoutManager for the task details image list as a Dagger Factory.
 * It takes the details view from its provider on each get() and builds the manager through
 * CloudImageModule.createImageLayoutManager.
 */
package com.veldezo.neighbour.user_home.factory;

import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.user_home.mvp.contract.TaskDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CloudImageLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    private final Provider<TaskDetailsContract.TaskDetailsView> viewProvider;

    public CloudImageLayoutManagerFactory(Provider<TaskDetailsContract.TaskDetailsView> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        return provideLayoutManager(viewProvider);
    }

    public static CloudImageLayoutManagerFactory create(Provider<TaskDetailsContract.TaskDetailsView> viewProvider) {
        return new CloudImageLayoutManagerFactory(viewProvider);
    }

    public static RecyclerView.LayoutManager provideLayoutManager(Provider<TaskDetailsContract.TaskDetailsView> viewProvider) {
        return provideLayoutManager(viewProvider.get());
    }

    public static RecyclerView.LayoutManager provideLayoutManager(TaskDetailsContract.TaskDetailsView view) {
        // Throws NullPointerException with this message if the module returns null; the manager is
        // constructed with view.getActivity() as its context.
        return Preconditions.checkNotNull(CloudImageModule.createImageLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
