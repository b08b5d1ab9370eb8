/*
 * Sets the six injected fields of MerchantRejectPresenter, each through a static setter that
 * writes one field directly. MerchantRejectPresenterFactory.newInstance calls all six after
 * constructing the presenter.
 */
package com.veldezo.neighbour.merchant_home.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.CloudSysCauseBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

public final class MerchantRejectPresenterMembersInjector
    implements MembersInjector<MerchantRejectPresenter> {
  @Override
  public void injectMembers(MerchantRejectPresenter instance) {
    // Members are assigned through the static setters below.
  }

  /**
   * Writes straight into the presenter's field, so that field must be visible to this package. A
   * null argument is stored as it is.
   */
  public static void setRxErrorHandler(
      MerchantRejectPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void setApplication(
      MerchantRejectPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setImageLoader(
      MerchantRejectPresenter instance, com.jess.arms.http.imageloader.ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(MerchantRejectPresenter instance, com.jess.arms.integration.AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void setAdapter(
      MerchantRejectPresenter instance, RecyclerView.Adapter adapter) {
    instance.adapter = adapter;
  }

  public static void setList(
      MerchantRejectPresenter instance, List<CloudSysCauseBean.DataBean> list) {
    // The list is stored by reference, so later changes the caller makes to it are seen by the
    // presenter.
    instance.list = list;
  }
}
