package com.veldezo.neighbour.cloud.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.veldezo.neighbour.cloud.R;

/**
 * The merchant's main screen: the same bottom tabs as the user's, titled public_name_merchant, by
 * which the "my" page knows it shows the merchant side.
 */
@Route(path = "/merchant/MainActivity")
public class MerchantMainActivity extends MainActivity {

    @Override
    protected void addTabs() {
        setTitle(R.string.public_name_merchant);
        addMyTab();
    }
}
