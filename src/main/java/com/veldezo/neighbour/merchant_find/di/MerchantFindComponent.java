/*
 * Declares the injection entry points for this module's two activities and its fragment, plus a
 * Builder that needs the app-wide AppComponent and a View2 before build can produce a component.
 */
package com.veldezo.neighbour.merchant_find.di;

import com.veldezo.neighbour.merchant_find.mvp.contract.MerchantFindContract;
import com.veldezo.neighbour.merchant_find.mvp.ui.activity.MerchantAppPromotionActivity;
import com.veldezo.neighbour.merchant_find.mvp.ui.activity.MerchantTaskActivity;
import com.veldezo.neighbour.merchant_find.mvp.ui.fragment.MerchantFindFragment;

public interface MerchantFindComponent {

    void injectAppPromotion(MerchantAppPromotionActivity activity);

    void injectTask(MerchantTaskActivity activity);

    void injectFragment(MerchantFindFragment fragment);

    interface Builder {

        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        /**
         * The view given here is the one the injected presenter is constructed with.
         */
        Builder view(MerchantFindContract.View2 contractView);


        MerchantFindComponent build();
    }

}
