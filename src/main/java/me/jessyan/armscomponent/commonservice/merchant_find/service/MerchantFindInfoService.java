/*
 * ARouter provider contract whose only method hands callers a MerchantFindData value;
 * implementations are left to other modules.
 */
package me.jessyan.armscomponent.commonservice.merchant_find.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import me.jessyan.armscomponent.commonservice.merchant_find.model.MerchantFindData;

public interface MerchantFindInfoService extends IProvider {
    MerchantFindData getFindData();
}
