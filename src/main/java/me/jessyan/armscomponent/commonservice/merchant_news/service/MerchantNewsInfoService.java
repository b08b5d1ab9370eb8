/*
 * Declares an ARouter provider contract that adds no methods beyond IProvider.
 */
package me.jessyan.armscomponent.commonservice.merchant_news.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MerchantNewsInfoService extends IProvider {
}
