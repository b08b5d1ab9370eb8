/*
 * Supplies UserTaskPresenter instances for injection. It keeps eight providers; create() and the
 * constructor both just store them. get() hands them to provideUserTaskPresenter, which constructs
 * the presenter from the TaskManageContract model and View2 and then sets six fields through
 * UserTaskPresenterMembersInjector. Every get() reads each provider afresh, so a new presenter
 * gets whatever list and adapter the providers return at that moment.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.veldezo.neighbour.merchant_my.mvp.contract.TaskManageContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.UserTaskAdapter;

import java.util.List;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * {@link UserTaskPresenter} 的 Dagger 工厂
 */
public final class UserTaskPresenterFactory implements Factory<UserTaskPresenter> {
  private final Provider<TaskManageContract.Model> modelProvider;

  private final Provider<TaskManageContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Source of the List<Object> that ends up in the presenter's mTasks field.
   */
  private final Provider<List<Object>> listProvider;

  /**
   * Source of the UserTaskAdapter stored as the presenter's mAdapter.
   */
  private final Provider<UserTaskAdapter> adapterProvider;

  public UserTaskPresenterFactory(
      Provider<TaskManageContract.Model> modelProvider,
      Provider<TaskManageContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<Object>> listProvider,
      Provider<UserTaskAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.listProvider = listProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * The last two parameters are named mTasksProvider and mAdapterProvider, but they receive the
   * listProvider and adapterProvider fields when called from get().
   */
  public static UserTaskPresenter provideUserTaskPresenter(
          Provider<TaskManageContract.Model> modelProvider,
          Provider<TaskManageContract.View2> viewProvider,
          Provider<RxErrorHandler> rxErrorHandlerProvider,
          Provider<Application> applicationProvider,
          Provider<ImageLoader> imageLoaderProvider,
          Provider<AppManager> appManagerProvider,
          Provider<List<Object>> mTasksProvider,
          Provider<UserTaskAdapter> mAdapterProvider) {
    // Constructor arguments come from the model and view providers only; everything else is
    // written afterwards.
    UserTaskPresenter userTaskPresenter =
        new UserTaskPresenter(modelProvider.get(), viewProvider.get());
    // The four framework fields are set before the task list and adapter, in the same order the
    // factory for UpdatePresenter uses.
    UserTaskPresenterMembersInjector.injectRxErrorHandler(userTaskPresenter, rxErrorHandlerProvider.get());
    UserTaskPresenterMembersInjector.injectApplication(userTaskPresenter, applicationProvider.get());
    UserTaskPresenterMembersInjector.injectImageLoader(userTaskPresenter, imageLoaderProvider.get());
    UserTaskPresenterMembersInjector.injectAppManager(userTaskPresenter, appManagerProvider.get());
    // injectList writes the presenter's mTasks field. Whether the injected adapter shows this same
    // list depends on what the two providers return.
    UserTaskPresenterMembersInjector.injectList(userTaskPresenter, mTasksProvider.get());
    UserTaskPresenterMembersInjector.injectAdapter(userTaskPresenter, mAdapterProvider.get());
    return userTaskPresenter;
  }

  /**
   * Static entry point that only wraps the providers; no provider is read until get() is called.
   */
  public static UserTaskPresenterFactory create(
      Provider<TaskManageContract.Model> modelProvider,
      Provider<TaskManageContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<Object>> mTasksProvider,
      Provider<UserTaskAdapter> mAdapterProvider) {
    return new UserTaskPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        mTasksProvider,
        mAdapterProvider);
  }

  @Override
  public UserTaskPresenter get() {
    // Passes the stored providers positionally, so listProvider lands in mTasksProvider and
    // adapterProvider in mAdapterProvider.
    return provideUserTaskPresenter(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        listProvider,
        adapterProvider);
  }
}
