/*
 * Static setters, each assigning one field of UserTaskPresenter directly. UserTaskPresenterFactory
 * calls them after construction. Besides the four framework fields they set the presenter's
 * adapter and its task list. injectMembers has an empty body, so none of these fields is set
 * through it.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.UserTaskAdapter;

import java.util.List;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 为 {@link UserTaskPresenter} 的成员赋值
 */
public final class UserTaskPresenterMembersInjector implements MembersInjector<UserTaskPresenter> {

  @Override
  public void injectMembers(UserTaskPresenter userTaskPresenter) {

  }

  /**
   * Plain assignments: a null argument is stored as is and replaces any previous value.
   */
  public static void injectRxErrorHandler(UserTaskPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(UserTaskPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(UserTaskPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(UserTaskPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Stores the adapter reference itself; nothing here links it to mTasks.
   */
  public static void injectAdapter(UserTaskPresenter instance, UserTaskAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  /**
   * Writes mTasks, even though the method is named injectList. The list reference is kept, so
   * later changes to that list are seen through the presenter's field.
   */
  public static void injectList(UserTaskPresenter instance, List<Object> objects) {
    instance.mTasks = objects;
  }
}
