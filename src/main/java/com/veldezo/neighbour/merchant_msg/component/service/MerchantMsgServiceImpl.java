package com.veldezo.neighbour.merchant_msg.component.service;

import android.content.Context;

import com.veldezo.neighbour.merchant_msg.R;

import me.jessyan.armscomponent.commonservice.merchant_msg.model.MerchantMsgData;
import me.jessyan.armscomponent.commonservice.merchant_msg.service.MerchantMsgInfoService;

/**
 * init must run before getInfo, because the context field stays null until then.
 */
public class MerchantMsgServiceImpl implements MerchantMsgInfoService {

    private Context context;
    @Override
    public MerchantMsgData getInfo() {
        return new MerchantMsgData(com.jess.arms.c.a_2.a(context, R.string.public_name_merchant_msg));
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
