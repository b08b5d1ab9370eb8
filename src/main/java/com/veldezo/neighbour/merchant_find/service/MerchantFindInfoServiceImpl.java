/*
 * Supplies this module's display data to other modules through a router-registered service: init
 * stores a Context, and getFindData uses it to build a MerchantFindData from a localized name
 * string.
 */
package com.veldezo.neighbour.merchant_find.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.utils.ArmsUtils;
import com.veldezo.neighbour.merchant_find.R;

import me.jessyan.armscomponent.commonservice.merchant_find.model.MerchantFindData;
import me.jessyan.armscomponent.commonservice.merchant_find.service.MerchantFindInfoService;

/**
 * The router resolves this service by this exact path string.
 */
@Route(path = "/merchant_find/service/MerchantFindInfoService")
public class MerchantFindInfoServiceImpl implements MerchantFindInfoService {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * init must be called first, because the context is used to look up the name string.
     */
    @Override
    public MerchantFindData getFindData() {

        // A new MerchantFindData is built on every call; nothing is cached.
        MerchantFindData findData = new MerchantFindData(ArmsUtils.getString(context, R.string.public_name_merchant_find));
        return findData;
    }

}
