package com.veldezo.neighbour.merchant_find.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.a.a.a_2;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;

/**
 * Activity of the merchant find module; none of its overrides here performs any setup.
 */
public class MerchantFindActivity extends MyBaseActivity {


    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void a(@NonNull a_2 appComponent) {

    }

    @Override
    public void a_6(@Nullable Bundle savedInstanceState) {

    }


}
