/*
 * Fills LoginActivity's injected field when ARouter.inject is called on it. It fetches the
 * serialization service, then resolves merchantInfoService by navigating to its route path and
 * casting the result.
 */
package com.veldezo.neighbour.cloud.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.merchant.service.MerchantInfoService;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    substitute.merchantInfoService = (MerchantInfoService) ARouter.getInstance().build("/merchant/service/MerchantInfoService").navigation();
  }
}
