/*
 * Dagger creates GeneralizeDetailPresenter objects through this factory. get() hands its eight
 * providers to createInstance, which constructs the presenter from the MyGeneralizeContract model
 * and View2 view. It then assigns the error handler, application, image loader, app manager, image
 * list and ImageAdapter through GeneralizeDetailPresenterInjector. newInstance runs the
 * constructor alone and skips all six assignments.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import com.veldezo.neighbour.merchant_my.mvp.contract.MyGeneralizeContract;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.ImageAdapter;
import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GeneralizeDetailPresenterFactory implements Factory<GeneralizeDetailPresenter> {
  private Provider<MyGeneralizeContract.Model> modelProvider;

  private Provider<MyGeneralizeContract.View2> viewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * This provider supplies the list of cloud image entries; the presenter's imageList field
   * receives it.
   */
  private Provider<List<TaskDetailsBean.DataBean.CloudImageDOSBean>> imageListProvider;

  private Provider<ImageAdapter> adapterProvider;

  public GeneralizeDetailPresenterFactory(
      Provider<MyGeneralizeContract.Model> modelProvider,
      Provider<MyGeneralizeContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<List<TaskDetailsBean.DataBean.CloudImageDOSBean>> imageListProvider,
      Provider<ImageAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageListProvider = imageListProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public GeneralizeDetailPresenter get() {
    // Each call builds a new presenter and reads every provider once for it.
    return createInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, imageListProvider, adapterProvider);
  }

  /**
   * Only the model and view are set on this path. The six injected fields stay unassigned unless
   * the caller sets them.
   */
  public static GeneralizeDetailPresenter newInstance(MyGeneralizeContract.Model model, MyGeneralizeContract.View2 view) {
    return new GeneralizeDetailPresenter(model, view);
  }

  public static GeneralizeDetailPresenter createInstance(
      Provider<MyGeneralizeContract.Model> modelProvider,
      Provider<MyGeneralizeContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<List<TaskDetailsBean.DataBean.CloudImageDOSBean>> imageListProvider,
      Provider<ImageAdapter> adapterProvider) {
    // The model is read before the view, and the constructor runs before any injector call, so it
    // cannot use the six injected values.
    GeneralizeDetailPresenter presenter = new GeneralizeDetailPresenter(modelProvider.get(), viewProvider.get());
    GeneralizeDetailPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    GeneralizeDetailPresenterInjector.injectApplication(presenter, applicationProvider.get());
    GeneralizeDetailPresenterInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    GeneralizeDetailPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
    // The image list and the adapter come from separate providers and are assigned as given; this
    // code does not connect them.
    GeneralizeDetailPresenterInjector.injectImageList(presenter, imageListProvider.get());
    GeneralizeDetailPresenterInjector.injectAdapter(presenter, adapterProvider.get());
    return presenter;
  }
}
