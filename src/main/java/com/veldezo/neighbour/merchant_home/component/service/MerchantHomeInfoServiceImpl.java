package com.veldezo.neighbour.merchant_home.component.service;

import android.content.Context;

import me.jessyan.armscomponent.commonservice.merchant_home.service.MerchantHomeInfoService;

/**
 * Keeps the context handed to a(Context); nothing else is done with it here.
 */
public class MerchantHomeInfoServiceImpl implements MerchantHomeInfoService {

    private Context context;

    @Override
    public void a(Context context) {
        this.context = context;
    }

}
