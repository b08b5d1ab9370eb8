/*
 * Builds the object graph for a RealNameActivity from an AppComponent and a
 * RealNameContract.View2. initialize wraps six AppComponent services in adapters. It then scopes
 * the model over the repository manager, Gson and Application, and scopes the presenter over the
 * model, the view, the error handler, Application, the image loader and the app manager. inject
 * gives the activity that one presenter, so repeated inject calls on one component share a
 * presenter and, through it, a model.
 */
package com.veldezo.neighbour.merchant_my.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.veldezo.neighbour.merchant_my.mvp.contract.RealNameContract;
import com.veldezo.neighbour.merchant_my.mvp.model.RealNameModel;
import com.veldezo.neighbour.merchant_my.mvp.model.RealNameModelFactory;
import com.veldezo.neighbour.merchant_my.mvp.presenter.RealNamePresenter;
import com.veldezo.neighbour.merchant_my.mvp.presenter.RealNamePresenter_Factory;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.RealNameActivity;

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
public final class DaggerRealNameComponent implements RealNameComponent {
  // Adapters over AppComponent accessors, kept as fields so initialize can pass them to the
  // factories.
  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  private GsonProvider gsonProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  // The first get() builds the model, and later calls return that same instance for this
  // component.
  private Provider<RealNameModel> modelProvider;

  // Returns the View2 passed to the builder on every get().
  private Provider<RealNameContract.View2> viewProvider;

  // The first get() builds the presenter from the model and five other providers, and later calls
  // reuse it.
  private Provider<RealNamePresenter> presenterProvider;

  // Only Builder.build reaches this, after confirming both inputs are set.
  private DaggerRealNameComponent(Builder builder) {
    initialize(builder);

  }

  // The returned Builder needs appComponent and view before build succeeds.
  public static RealNameComponent.Builder builder() {
    return new Builder();
  }

  // On the first call, the presenter is built, pulling the model and so calling
  // repositoryManager(), gson() and application() on the AppComponent. A null from any of these
  // throws NullPointerException before mPresenter is set.
  @CanIgnoreReturnValue
  private RealNameActivity injectActivity(RealNameActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  // Factories capture the provider fields passed to them here. The repository manager, Gson and
  // Application adapters must therefore be assigned before modelProvider, and all six presenter
  // inputs before presenterProvider; otherwise the factories would hold null.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(RealNameModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The raw cast drops modelProvider's type argument so it matches the factory's parameter; Gson
    // reaches only the model, not the presenter.
    this.presenterProvider = DoubleCheck.provider(RealNamePresenter_Factory.create((Provider) modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(RealNameActivity activity) {
    injectActivity(activity);
  }

  // The setters throw NullPointerException on null, and repeated calls keep the last value. build
  // throws IllegalStateException for an input never set.
  private static final class Builder implements RealNameComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private RealNameContract.View2 view;

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(RealNameContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public RealNameComponent build() {
      // Example: builder().view(v).build() with no appComponent fails here, with the AppComponent
      // canonical name followed by " must be set".
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(RealNameContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerRealNameComponent(this);
    }
  }

  // Each adapter in this class calls one AppComponent accessor on every get(), caches nothing, and
  // throws NullPointerException with the shown message on null.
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

  // Reads imageLoader(), yielding com.jess.arms.http.imageloader.ImageLoader. It re-queries on every
  // get() and rejects null the same way as the other adapters.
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

  // Feeds the model factory; every get() reads repositoryManager() afresh.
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
