/*
 * Declares one dependency graph used to inject three screens: the user home fragment, its item
 * fragment and the latest task activity. It is built from a task view and the AppComponent.
 */
package com.veldezo.neighbour.user_home.di;

import com.jess.arms.di.component.AppComponent;
import com.veldezo.neighbour.user_home.mvp.contract.TaskContract;
import com.veldezo.neighbour.user_home.mvp.ui.activity.LatestTaskActivity;
import com.veldezo.neighbour.user_home.mvp.ui.home.UserHomeFragment;
import com.veldezo.neighbour.user_home.mvp.ui.home.UserHomeItemFragment;

public interface UserHomeComponent {
    void inject(UserHomeFragment fragment);

    void inject(UserHomeItemFragment fragment);

    void inject(LatestTaskActivity activity);

    interface UserHomeComponentBuilder {
        /**
         * All three inject targets share this single view.
         */
        UserHomeComponentBuilder setView(TaskContract.TaskView view);  //请将 setView 的返回值设置为 Builder 而不是 Component

        UserHomeComponentBuilder setAppComponent(AppComponent appComponent);

        UserHomeComponent build();
    }
}
