/*
 * Static setters for SystemSettingPresenter, one per injected field, each a plain assignment made
 * by SystemSettingPresenter_Factory right after construction. Because the writes come from outside
 * the presenter class, the six fields must be visible from this package.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.SystemMsg;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.SystemMsgAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class SystemSettingPresenter_MembersInjector {
  /**
   * A null instance throws NullPointerException; a null argument is stored as null.
   */
  public static void injectErrorHandler(SystemSettingPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SystemSettingPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SystemSettingPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SystemSettingPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The adapter and the message list are set by separate calls, and the factory sets the adapter
   * first.
   */
  public static void injectAdapter(SystemSettingPresenter instance, SystemMsgAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectMessages(
      SystemSettingPresenter instance, List<SystemMsg.DataBean.SysMesDtosBean> messages) {
    instance.messages = messages;
  }
}
