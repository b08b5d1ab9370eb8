/*
 * Declares how the draw-record and balance screens are injected; DaggerDrawMoneyRecordComponent
 * implements it and gives both activities one presenter.
 */
package com.veldezo.neighbour.merchant_my.component;

import com.jess.arms.di.component.AppComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.MyBalanceContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.DrawMoneyRecordActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.TouchBalanceActivity;

/**
 * The two balance screens, on MyBalanceContract.View2: the balance history and the withdrawals.
 */
public interface DrawMoneyRecordComponent {
    void inject(DrawMoneyRecordActivity activity);

    void inject(TouchBalanceActivity activity);

    /**
     * In the implementation, build() throws IllegalStateException if either setter was never
     * called.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(MyBalanceContract.View2 view);

        DrawMoneyRecordComponent build();
    }
}
