package com.veldezo.neighbour.merchant_home.component.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import me.jessyan.armscomponent.commonservice.merchant_home.service.MerchantHomeInfoService;

/**
 * Keeps the context handed to init(Context); nothing else is done with it here.
 */
@Route(path = "/merchant_home/service/MerchantHomeInfoService")
public class MerchantHomeInfoServiceImpl implements MerchantHomeInfoService {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

}
