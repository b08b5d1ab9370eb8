/*
 * Builds MyGeneralizePresenter objects for Dagger from eight providers. The providers are only
 * stored when the factory is made. Each get call delegates to provideInstance, which constructs
 * the presenter from the model and view values and then passes the remaining six values, in a
 * fixed order, to MyGeneralizePresenter_MembersInjector to be set on the new object.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.veldezo.neighbour.merchant_my.mvp.contract.MyGeneralizeContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.MyGeneralizeTask;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.GeneralizeTaskAdapter;

import java.util.List;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyGeneralizePresenter_Factory implements Factory<MyGeneralizePresenter> {
  private final Provider<MyGeneralizeContract.Model> modelProvider;

  private final Provider<MyGeneralizeContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  // Supplies the task list the presenter keeps in its taskList field.
  private final Provider<List<MyGeneralizeTask.DataBean.CloudTaskDTOSBean>> taskListProvider;

  // Its adapter ends up in the presenter's taskAdapter field.
  private final Provider<GeneralizeTaskAdapter> adapterProvider;

  public MyGeneralizePresenter_Factory(Provider<MyGeneralizeContract.Model> modelProvider,
      Provider<MyGeneralizeContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<MyGeneralizeTask.DataBean.CloudTaskDTOSBean>> taskListProvider,
      Provider<GeneralizeTaskAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.taskListProvider = taskListProvider;
    this.adapterProvider = adapterProvider;
  }

  // Returns a new presenter on every call, invoking get once per provider each time.
  @Override
  public MyGeneralizePresenter get() {
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, taskListProvider, adapterProvider);
  }

  // Static form of the constructor; no provider is resolved here.
  public static MyGeneralizePresenter_Factory create(
      Provider<MyGeneralizeContract.Model> modelProvider,
      Provider<MyGeneralizeContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<MyGeneralizeTask.DataBean.CloudTaskDTOSBean>> taskListProvider,
      Provider<GeneralizeTaskAdapter> adapterProvider) {
    return new MyGeneralizePresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, taskListProvider, adapterProvider);
  }

  // Callable without a factory instance; an exception from any provider's get escapes before the
  // presenter is returned, so no partly set object is handed out.
  public static MyGeneralizePresenter provideInstance(
      Provider<MyGeneralizeContract.Model> modelProvider,
      Provider<MyGeneralizeContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<MyGeneralizeTask.DataBean.CloudTaskDTOSBean>> taskListProvider,
      Provider<GeneralizeTaskAdapter> adapterProvider) {
    // Arguments are evaluated left to right, so the model is obtained before the view; the six
    // fields set below are still unset while the constructor runs.
    MyGeneralizePresenter instance = new MyGeneralizePresenter(modelProvider.get(), viewProvider.get());
    MyGeneralizePresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    MyGeneralizePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    MyGeneralizePresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MyGeneralizePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The injector assigns the provider's list object itself, not a copy.
    MyGeneralizePresenter_MembersInjector.injectTaskList(instance, taskListProvider.get());
    MyGeneralizePresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
