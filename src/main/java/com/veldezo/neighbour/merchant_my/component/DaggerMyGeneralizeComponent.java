/*
 * Builds the object graph for a MyGeneralizeActivity from an AppComponent and a
 * MyGeneralizeContract.View2. The activity receives a presenter, a RecyclerView layout manager and
 * a GeneralizeTaskAdapter. initialize wraps six AppComponent services in adapters and feeds them
 * into DoubleCheck-scoped providers for the model, a task list, the adapter, the presenter and the
 * layout manager. The task list is created once per component and goes both to the adapter and to
 * the presenter. The adapter is likewise created once and goes to both the presenter and the
 * activity, so all of them work with the same list and adapter objects.
 */
package com.veldezo.neighbour.merchant_my.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.veldezo.neighbour.merchant_my.di.GeneralizeTaskAdapterFactory;
import com.veldezo.neighbour.merchant_my.di.GeneralizeTaskListFactory;
import com.veldezo.neighbour.merchant_my.di.MyGeneralizeLayoutManagerFactory;
import com.veldezo.neighbour.merchant_my.mvp.contract.MyGeneralizeContract;
import com.veldezo.neighbour.merchant_my.mvp.model.MyGeneralizeModel;
import com.veldezo.neighbour.merchant_my.mvp.model.MyGeneralizeModelFactory;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.MyGeneralizeTask;
import com.veldezo.neighbour.merchant_my.mvp.presenter.MyGeneralizePresenter;
import com.veldezo.neighbour.merchant_my.mvp.presenter.MyGeneralizePresenter_Factory;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.MyGeneralizeActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.MyGeneralizeActivity_MembersInjector;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.GeneralizeTaskAdapter;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonres.base.MyBaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Silences the unchecked and raw-type warnings raised by the raw Provider cast in initialize.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyGeneralizeComponent implements MyGeneralizeComponent {
  // Adapters over AppComponent accessors, kept as fields so initialize can pass them to the
  // factories.
  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  private GsonProvider gsonProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  // A list of CloudTaskDTOSBean items from GeneralizeTaskListFactory. It is made once per
  // component and shared by adapterProvider and presenterProvider, so both hold one list object.
  private Provider<List<MyGeneralizeTask.DataBean.CloudTaskDTOSBean>> taskListProvider;

  // The first get() builds the model from the repository manager, Gson and Application, and later
  // calls return that same instance.
  private Provider<MyGeneralizeModel> modelProvider;

  // Returns the View2 given to the builder on every get(); the adapter, presenter and layout
  // manager all build on it.
  private Provider<MyGeneralizeContract.View2> viewProvider;

  // Built once from the view and the shared task list. The presenter and the activity receive this
  // same instance.
  private Provider<GeneralizeTaskAdapter> adapterProvider;

  // Built once from eight inputs, including the scoped task list and adapter.
  private Provider<MyGeneralizePresenter> presenterProvider;

  // Built once from the view alone. Unlike the other scoped objects, the presenter does not
  // receive it.
  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private DaggerMyGeneralizeComponent(Builder builder) {
    initialize(builder);

  }

  public static MyGeneralizeComponent.Builder builder() {
    return new Builder();
  }

  // presenterProvider.get() runs first and already creates the task list and the adapter as its
  // inputs; adapterProvider.get() below then returns that same adapter. A second inject on this
  // component hands out the same three objects.
  @CanIgnoreReturnValue
  private MyGeneralizeActivity injectActivity(MyGeneralizeActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MyGeneralizeActivity_MembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    MyGeneralizeActivity_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  // Each factory captures the provider fields passed to it at this moment, so a provider is
  // assigned before its users. The three adapters come before modelProvider, taskListProvider
  // before adapterProvider, and both before presenterProvider. layoutManagerProvider needs only
  // viewProvider.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(MyGeneralizeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.taskListProvider = DoubleCheck.provider(GeneralizeTaskListFactory.create());
    this.adapterProvider = DoubleCheck.provider(GeneralizeTaskAdapterFactory.create(viewProvider, taskListProvider));
    // The raw cast drops modelProvider's type argument for the factory. The arguments follow the
    // factory's parameter order, and the scoped task-list and adapter providers here are the ones
    // that tie the presenter to the activity's adapter.
    this.presenterProvider = DoubleCheck.provider(MyGeneralizePresenter_Factory.create((Provider) modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, taskListProvider, adapterProvider));
    this.layoutManagerProvider = DoubleCheck.provider(MyGeneralizeLayoutManagerFactory.create(viewProvider));
  }

  @Override
  public void inject(MyGeneralizeActivity activity) {
    injectActivity(activity);
  }

  // The setters throw NullPointerException on null, and repeated calls keep the last value. build
  // throws IllegalStateException for an input never set.
  private static final class Builder implements MyGeneralizeComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private MyGeneralizeContract.View2 view;

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(MyGeneralizeContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyGeneralizeComponent build() {
      // Example: a Builder with only a view set throws here, with the AppComponent canonical name
      // followed by " must be set".
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MyGeneralizeContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyGeneralizeComponent(this);
    }
  }

  // Each adapter in this class calls one AppComponent accessor per get(), caching nothing, and a
  // null result throws NullPointerException with the shown message.
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Reads imageLoader() and yields com.jess.arms.http.imageloader.ImageLoader.
  // Like the others, it re-queries on every get() and fails with NullPointerException on null.
  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the error handler only to the presenter.
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies Gson only to the model factory.
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
