/*
 * Declares the single inject entry point for UserTaskActivity and a Builder that needs an
 * AppComponent and a TaskManageContract.View2 before build().
 */
package com.veldezo.neighbour.merchant_my.component;

import com.jess.arms.di.component.AppComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.TaskManageContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.UserTaskActivity;

/**
 * The user's own task lists (applied, drawn, submitted proofs), on TaskManageContract.View2.
 */
public interface UserTaskComponent {
    void inject(UserTaskActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(TaskManageContract.View2 view);

        UserTaskComponent build();
    }
}
