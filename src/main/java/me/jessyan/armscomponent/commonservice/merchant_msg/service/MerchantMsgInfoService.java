/*
 * ARouter provider contract whose only method hands callers a MerchantMsgData value;
 * implementations are left to other modules.
 */
package me.jessyan.armscomponent.commonservice.merchant_msg.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import me.jessyan.armscomponent.commonservice.merchant_msg.model.MerchantMsgData;

public interface MerchantMsgInfoService extends IProvider {
    MerchantMsgData getMsgData();
}
