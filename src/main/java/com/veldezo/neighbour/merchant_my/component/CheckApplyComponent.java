/*
 * Dagger component contract for the application review screen. A Builder takes the app component
 * and the view, build returns the component, and inject fills a CheckApplyActivity.
 */
package com.veldezo.neighbour.merchant_my.component;

import com.jess.arms.di.component.AppComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.CheckApplyContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.CheckApplyActivity;

/**
 * The application review screen, on CheckApplyContract.CheckApplyView.
 */
public interface CheckApplyComponent {
    void inject(CheckApplyActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(CheckApplyContract.CheckApplyView view);

        /**
         * build needs both appComponent and view set first; the generated builder throws
         * otherwise.
         */
        CheckApplyComponent build();
    }
}
