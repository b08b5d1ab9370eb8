/*
 * Static setters that write already-built values straight into MyBalancePresenter's fields, one
 * field per method; MyBalancePresenter_Factory calls them right after constructing the presenter.
 * Because each assignment reaches the field from outside the presenter class, those fields must be
 * visible from this package.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.BalanceDetail;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.DrawMoneyRecord;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.DrawMoneyRecordAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyBalancePresenter_MembersInjector  {
  // No null check: a null instance throws NullPointerException, and a null value is stored as
  // null.
  public static void injectErrorHandler(MyBalancePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MyBalancePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MyBalancePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MyBalancePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectInvestRecords(MyBalancePresenter instance,
      List<BalanceDetail.DataBean.CloudInvestRecodeDOSBean> investRecords) {
    instance.investRecords = investRecords;
  }

  // Writes the field named adapter; the DrawMoneyRecordAdapter goes to recordAdapter through
  // injectRecordAdapter.
  public static void injectRecyclerAdapter(MyBalancePresenter instance,
      RecyclerView.Adapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectRecordAdapter(MyBalancePresenter instance,
      DrawMoneyRecordAdapter recordAdapter) {
    instance.recordAdapter = recordAdapter;
  }

  // Stores into withdrawalRecords, not a field named withdrawRecords.
  public static void injectWithdrawRecords(MyBalancePresenter instance,
      List<DrawMoneyRecord.DataBean.CloudWithdrawalDOSBean> withdrawRecords) {
    instance.withdrawalRecords = withdrawRecords;
  }
}
