/*
 * ARouter provider contract whose only method hands callers a MerchantMyData value;
 * implementations are left to other modules.
 */
package me.jessyan.armscomponent.commonservice.merchant_my.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import me.jessyan.armscomponent.commonservice.merchant_my.model.MerchantMyData;

public interface MerchantMyInfoService extends IProvider {
    MerchantMyData getMyData();
}
