/*
 * Dagger factory for MerchantHomePresenter. get passes the model and view to the constructor, then
 * assigns the five package-private fields directly before returning. Every provider is asked again
 * on each get, so whether taskList and adapter are the same objects the screen uses depends on how
 * the component scopes those providers.
 */
package com.veldezo.neighbour.merchant_home.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.veldezo.neighbour.merchant_home.mvp.contract.MerchantHomeContract;
import com.veldezo.neighbour.merchant_home.mvp.ui.adapter.MerchantHomeAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.model.entity.TaskBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MerchantHomePresenterFactory implements Factory<MerchantHomePresenter> {
  /**
   * Providers are only stored here and are not called until get, so building the factory creates
   * nothing.
   */
  private final Provider<MerchantHomeContract.Model> modelProvider;

  private final Provider<MerchantHomeContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<List<TaskBean.DataBean.CloudTaskDTOSBean>> taskListProvider;

  private final Provider<MerchantHomeAdapter> adapterProvider;

  public MerchantHomePresenterFactory(
      Provider<MerchantHomeContract.Model> modelProvider,
      Provider<MerchantHomeContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<List<TaskBean.DataBean.CloudTaskDTOSBean>> taskListProvider,
      Provider<MerchantHomeAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.taskListProvider = taskListProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public MerchantHomePresenter get() {
    // The constructor runs first and the fields are filled afterwards. The presenter's methods
    // read rxErrorHandler, taskList and adapter, and these are all set before the instance is
    // returned.
    MerchantHomePresenter instance = new MerchantHomePresenter(modelProvider.get(), viewProvider.get());
    instance.rxErrorHandler = rxErrorHandlerProvider.get();
    instance.appManager = appManagerProvider.get();
    instance.application = applicationProvider.get();
    // The presenter clears and refills this list, so it must be the same list the adapter renders
    // for the screen to show the changes.
    instance.taskList = taskListProvider.get();
    instance.adapter = adapterProvider.get();
    return instance;
  }

  /**
   * Static entry point the component calls; it forwards the providers unchanged to the
   * constructor.
   */
  public static MerchantHomePresenterFactory create(
      Provider<MerchantHomeContract.Model> modelProvider,
      Provider<MerchantHomeContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<List<TaskBean.DataBean.CloudTaskDTOSBean>> taskListProvider,
      Provider<MerchantHomeAdapter> adapterProvider) {
    return new MerchantHomePresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        appManagerProvider,
        applicationProvider,
        taskListProvider,
        adapterProvider);
  }
}
