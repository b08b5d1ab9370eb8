/*
 * Builds SystemSettingPresenter objects for Dagger from eight providers. get hands the stored
 * providers to the static provideInstance. That method creates the presenter through newInstance
 * with the model and view, then sets the error handler, Application, image loader, AppManager,
 * message adapter and message list via SystemSettingPresenter_MembersInjector. Within this class,
 * newInstance is the only place the constructor is called.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.veldezo.neighbour.merchant_my.mvp.contract.SystemSettingContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.SystemMsg;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.SystemMsgAdapter;

import java.util.List;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemSettingPresenter_Factory implements Factory<SystemSettingPresenter> {
  private Provider<SystemSettingContract.Model> modelProvider;

  private Provider<SystemSettingContract.View2> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SystemMsgAdapter> adapterProvider;

  private Provider<List<SystemMsg.DataBean.SysMesDtosBean>> messagesProvider;

  // The parameter order is model, view, four services, adapter, then message list; get passes the
  // providers on to provideInstance in that same order.
  public SystemSettingPresenter_Factory(
      Provider<SystemSettingContract.Model> modelProvider,
      Provider<SystemSettingContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<SystemMsgAdapter> adapterProvider,
      Provider<List<SystemMsg.DataBean.SysMesDtosBean>> messagesProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.adapterProvider = adapterProvider;
    this.messagesProvider = messagesProvider;
  }

  // Every call creates a new presenter and calls get once on each provider.
  @Override
  public SystemSettingPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        adapterProvider,
        messagesProvider);
  }

  // Builds a presenter from the model and view alone; this method sets none of the six fields that
  // provideInstance injects afterwards.
  public static SystemSettingPresenter newInstance(
      SystemSettingContract.Model model, SystemSettingContract.View2 view) {
    return new SystemSettingPresenter(model, view);
  }

  // Static so a presenter can be built from providers without a factory; an exception from any
  // provider leaves the method before the presenter is returned.
  public static SystemSettingPresenter provideInstance(
      Provider<SystemSettingContract.Model> modelProvider,
      Provider<SystemSettingContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<SystemMsgAdapter> adapterProvider,
      Provider<List<SystemMsg.DataBean.SysMesDtosBean>> messagesProvider) {
    // The model is fetched before the view because arguments are evaluated left to right.
    SystemSettingPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    SystemSettingPresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    SystemSettingPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    SystemSettingPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SystemSettingPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    SystemSettingPresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
    // The message list from the provider is stored by reference, not copied, in the presenter's
    // messages field.
    SystemSettingPresenter_MembersInjector.injectMessages(instance, messagesProvider.get());
    return instance;
  }
}
