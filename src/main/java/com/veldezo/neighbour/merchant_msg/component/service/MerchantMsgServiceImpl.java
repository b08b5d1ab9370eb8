/*
 * ARouter service under the path given in @Route that lets other modules fetch this module's data.
 * On every call, getMsgData resolves the string resource public_name_merchant_msg with the context
 * passed to init and wraps it in a new MerchantMsgData.
 */
package com.veldezo.neighbour.merchant_msg.component.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.utils.ArmsUtils;

import com.veldezo.neighbour.merchant_msg.R;

import me.jessyan.armscomponent.commonservice.merchant_msg.model.MerchantMsgData;
import me.jessyan.armscomponent.commonservice.merchant_msg.service.MerchantMsgInfoService;

/**
 * init must run before getMsgData, because the context field stays null until then.
 */
@Route(path = "/merchant_msg/service/MerchantMsgInfoService")
public class MerchantMsgServiceImpl implements MerchantMsgInfoService {

    private Context context;
    @Override
    public MerchantMsgData getMsgData() {
        return new MerchantMsgData(ArmsUtils.getString(context, R.string.public_name_merchant_msg));
    }

    @Override
    public void init(Context context) {
        // Keeps the caller's context as given; getMsgData uses it to look up the name string.
        this.context = context;
    }
}
