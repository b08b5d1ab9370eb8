package com.veldezo.neighbour.user_home.factory;

import android.support.v7.widget.RecyclerView;

import com.veldezo.neighbour.user_home.mvp.contract.TaskDetailsContract;

import a.a.b_2;
import a.a.e;
import javax.a.a_2;

/**
 * Supplies the cloud-image layout manager. Every call makes a new one.
 */
public final class CloudImageLayoutManagerFactory implements b_2<RecyclerView.LayoutManager> {
    private final a_2<TaskDetailsContract.TaskDetailsView> viewProvider;

    public CloudImageLayoutManagerFactory(a_2<TaskDetailsContract.TaskDetailsView> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public RecyclerView.LayoutManager a() {
        return provideLayoutManager(viewProvider);
    }

    public static CloudImageLayoutManagerFactory create(a_2<TaskDetailsContract.TaskDetailsView> viewProvider) {
        return new CloudImageLayoutManagerFactory(viewProvider);
    }

    /**
     * The view is looked up only when the manager is built, not when the factory is created.
     */
    public static RecyclerView.LayoutManager provideLayoutManager(a_2<TaskDetailsContract.TaskDetailsView> viewProvider) {
        return provideLayoutManager(viewProvider.a());
    }

    /**
     * A LayoutManager can be attached to only one RecyclerView, so a result must not be reused for
     * a second list.
     */
    public static RecyclerView.LayoutManager provideLayoutManager(TaskDetailsContract.TaskDetailsView view) {
        return e.a(CloudImageModule.createImageLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
