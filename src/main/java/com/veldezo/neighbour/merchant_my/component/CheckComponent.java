/*
 * Dagger component contract for the proof review screen. A Builder takes the app component and the
 * View2 view, and build gives a component that injects CheckActivity.
 */
package com.veldezo.neighbour.merchant_my.component;

import com.jess.arms.di.component.AppComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.CheckContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.CheckActivity;

/**
 * The proof review screen, on CheckContract.View2.
 */
public interface CheckComponent {
    /**
     * Fills the activity's injected members from this component's providers.
     */
    void inject(CheckActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(CheckContract.View2 view);

        CheckComponent build();
    }
}
