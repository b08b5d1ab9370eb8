package com.veldezo.neighbour.cloud.mvp.ui.activity;

import com.alibaba.android.arouter.b.a_2;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.g;

import me.jessyan.armscomponent.commonservice.merchant.service.MerchantInfoService;

public class LoginActivity$$ARouter$$Autowired implements g {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.a().a(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    substitute.merchantInfoService = (MerchantInfoService) a_2.a().a("/merchant/service/MerchantInfoService").b_6();
  }
}
