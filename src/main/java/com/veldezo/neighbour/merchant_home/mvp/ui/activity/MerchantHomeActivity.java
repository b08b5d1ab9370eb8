package com.veldezo.neighbour.merchant_home.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;

/**
 * 首页
 */
public class MerchantHomeActivity extends MyBaseActivity {

    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        // Returns 0 rather than a layout resource id. Neither setup nor the component callback
        // does anything.
        return 0;
    }

    @Override
    public void a_6(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void a(@NonNull com.jess.arms.a.a.a_2 appComponent) {

    }
}
