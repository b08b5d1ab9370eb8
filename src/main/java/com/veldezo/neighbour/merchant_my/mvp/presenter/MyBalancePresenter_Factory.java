/*
 * Builds MyBalancePresenter objects for Dagger from ten providers. The constructor and create only
 * store the providers. Each get call runs provideInstance, which takes one value from every
 * provider, constructs the presenter with the model and view, then passes the other eight values
 * to MyBalancePresenter_MembersInjector to be written into its fields. Nothing is fetched from a
 * provider until get runs. The order is always construction first and field writes second.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.veldezo.neighbour.merchant_my.mvp.contract.MyBalanceContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.BalanceDetail;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.DrawMoneyRecord;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.DrawMoneyRecordAdapter;

import java.util.List;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The rawtypes suppression covers the raw RecyclerView.Adapter provider type declared below.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyBalancePresenter_Factory implements Factory<MyBalancePresenter> {
  // The model and view providers feed the presenter constructor; the eight providers after them
  // feed the setters in MyBalancePresenter_MembersInjector.
  private final Provider<MyBalanceContract.Model> modelProvider;

  private final Provider<MyBalanceContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<List<BalanceDetail.DataBean.CloudInvestRecodeDOSBean>> investRecordsProvider;

  // Raw adapter type whose value lands in the presenter's field named adapter, kept apart from the
  // DrawMoneyRecordAdapter supplied by recordAdapterProvider.
  private final Provider<RecyclerView.Adapter> recyclerAdapterProvider;

  private final Provider<DrawMoneyRecordAdapter> recordAdapterProvider;

  // The list from this provider is written to the presenter's withdrawalRecords field, whose name
  // differs from the provider's.
  private final Provider<List<DrawMoneyRecord.DataBean.CloudWithdrawalDOSBean>> withdrawRecordsProvider;

  public MyBalancePresenter_Factory(Provider<MyBalanceContract.Model> modelProvider,
      Provider<MyBalanceContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<BalanceDetail.DataBean.CloudInvestRecodeDOSBean>> investRecordsProvider,
      Provider<RecyclerView.Adapter> recyclerAdapterProvider,
      Provider<DrawMoneyRecordAdapter> recordAdapterProvider,
      Provider<List<DrawMoneyRecord.DataBean.CloudWithdrawalDOSBean>> withdrawRecordsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.investRecordsProvider = investRecordsProvider;
    this.recyclerAdapterProvider = recyclerAdapterProvider;
    this.recordAdapterProvider = recordAdapterProvider;
    this.withdrawRecordsProvider = withdrawRecordsProvider;
  }

  // Each call builds and returns a new presenter and calls get once on every stored provider;
  // whether injected objects are shared between presenters depends on how those providers are
  // bound.
  @Override
  public MyBalancePresenter get() {
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, investRecordsProvider, recyclerAdapterProvider, recordAdapterProvider, withdrawRecordsProvider);
  }

  // Static equivalent of the constructor; providers are kept, not resolved.
  public static MyBalancePresenter_Factory create(Provider<MyBalanceContract.Model> modelProvider,
      Provider<MyBalanceContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<BalanceDetail.DataBean.CloudInvestRecodeDOSBean>> investRecordsProvider,
      Provider<RecyclerView.Adapter> recyclerAdapterProvider,
      Provider<DrawMoneyRecordAdapter> recordAdapterProvider,
      Provider<List<DrawMoneyRecord.DataBean.CloudWithdrawalDOSBean>> withdrawRecordsProvider) {
    return new MyBalancePresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, investRecordsProvider, recyclerAdapterProvider, recordAdapterProvider, withdrawRecordsProvider);
  }

  // Static so a presenter can be built from providers without a factory instance; if any
  // provider's get throws, the exception leaves this method and the local presenter is never
  // returned.
  public static MyBalancePresenter provideInstance(
      Provider<MyBalanceContract.Model> modelProvider,
      Provider<MyBalanceContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<BalanceDetail.DataBean.CloudInvestRecodeDOSBean>> investRecordsProvider,
      Provider<RecyclerView.Adapter> recyclerAdapterProvider,
      Provider<DrawMoneyRecordAdapter> recordAdapterProvider,
      Provider<List<DrawMoneyRecord.DataBean.CloudWithdrawalDOSBean>> withdrawRecordsProvider) {
    // Arguments are evaluated left to right, so the model is fetched before the view.
    MyBalancePresenter instance = new MyBalancePresenter(modelProvider.get(), viewProvider.get());
    MyBalancePresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    MyBalancePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    MyBalancePresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MyBalancePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The injector assigns the list reference itself, not a copy, so changes the presenter makes
    // are seen by anything else holding the same list object.
    MyBalancePresenter_MembersInjector.injectInvestRecords(instance, investRecordsProvider.get());
    MyBalancePresenter_MembersInjector.injectRecyclerAdapter(instance, recyclerAdapterProvider.get());
    MyBalancePresenter_MembersInjector.injectRecordAdapter(instance, recordAdapterProvider.get());
    MyBalancePresenter_MembersInjector.injectWithdrawRecords(instance, withdrawRecordsProvider.get());
    return instance;
  }
}
