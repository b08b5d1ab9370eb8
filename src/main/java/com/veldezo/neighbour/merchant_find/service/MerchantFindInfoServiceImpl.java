package com.veldezo.neighbour.merchant_find.service;

import android.content.Context;

import com.veldezo.neighbour.merchant_find.R;

import me.jessyan.armscomponent.commonservice.merchant_find.model.MerchantFindData;
import me.jessyan.armscomponent.commonservice.merchant_find.service.MerchantFindInfoService;

/**
 * Supplies the merchant find entry data to callers that reach this module through
 * MerchantFindInfoService.
 */
public class MerchantFindInfoServiceImpl implements MerchantFindInfoService {

    private Context context;

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * setContext must be called first, because the context is used to look up the name string.
     */
    @Override
    public MerchantFindData getFindData() {

        MerchantFindData findData = new MerchantFindData(com.jess.arms.c.a_2.a(context, R.string.public_name_merchant_find));
        return findData;
    }

}
