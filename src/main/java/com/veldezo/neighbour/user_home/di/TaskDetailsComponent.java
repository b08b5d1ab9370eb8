/*
 * Declares what the task details screen needs from its dependency graph: one injection entry point
 * and a builder that must receive both the view and the AppComponent before build.
 */
package com.veldezo.neighbour.user_home.di;

import com.jess.arms.di.component.AppComponent;
import com.veldezo.neighbour.user_home.mvp.contract.TaskDetailsContract;
import com.veldezo.neighbour.user_home.mvp.ui.activity.TaskDetailsActivity;

public interface TaskDetailsComponent {

    /**
     * The activity's injectable members are filled in from the built graph.
     */
    void inject(TaskDetailsActivity homeActivity);

    interface TaskDetailsComponentBuilder {

        TaskDetailsComponentBuilder setView(TaskDetailsContract.TaskDetailsView view);  //请将 setView 的返回值设置为 Builder 而不是 Component

        TaskDetailsComponentBuilder setAppComponent(AppComponent appComponent);

        TaskDetailsComponent build();
    }
}
