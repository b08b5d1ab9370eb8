/*
 * Builds the object graph for a MerchantMyFragment from an AppComponent and a
 * MerchantMyContract.View2. The Builder checks both inputs, and the constructor wires a chain of
 * providers once in initialize. After that, inject hands the fragment its presenter. The model and
 * the presenter are each held by DoubleCheck, so one component instance gives the same presenter
 * to every fragment it injects. The four AppComponent-backed adapters, by contrast, query the
 * AppComponent again on every get().
 */
package com.veldezo.neighbour.merchant_my.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.veldezo.neighbour.merchant_my.mvp.contract.MerchantMyContract;
import com.veldezo.neighbour.merchant_my.mvp.model.MerchantMyModel;
import com.veldezo.neighbour.merchant_my.mvp.model.MerchantMyModelFactory;
import com.veldezo.neighbour.merchant_my.mvp.presenter.MerchantMyPresenter;
import com.veldezo.neighbour.merchant_my.mvp.presenter.MerchantMyPresenterFactory;
import com.veldezo.neighbour.merchant_my.mvp.ui.fragment.MerchantMyFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Silences the unchecked and raw-type warnings raised by the raw Provider cast in initialize.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMerchantMyComponent implements MerchantMyFragmentComponent {
  // Adapters over AppComponent accessors, kept as fields so initialize can hand them to the model
  // and presenter factories.
  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  // The first get() builds the model from the repository manager, and later calls return that same
  // instance for the life of this component.
  private Provider<MerchantMyModel> modelProvider;

  // Wraps the View2 passed to the builder, so every get() returns that one object.
  private Provider<MerchantMyContract.View2> viewProvider;

  // Scoped like the model: the first get() builds the presenter, which pulls the model and the
  // four adapters, and later calls reuse it.
  private Provider<MerchantMyPresenter> presenterProvider;

  // Only Builder.build reaches this, and only after both inputs are known to be set.
  private DaggerMerchantMyComponent(Builder builder) {
    initialize(builder);

  }

  // The returned Builder needs both appComponent and view before build succeeds.
  public static MerchantMyFragmentComponent.Builder builder() {
    return new Builder();
  }

  // Sets mPresenter through BaseFragment_MembersInjector. Injecting two fragments with one
  // component gives both the same presenter, because presenterProvider is scoped.
  @CanIgnoreReturnValue
  private MerchantMyFragment injectFragment(MerchantMyFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  // Each factory captures the provider objects passed to it at this moment, so a provider must be
  // assigned before any factory that takes it. The repository manager comes before modelProvider,
  // and all five inputs come before presenterProvider; reordering would hand the factories null
  // fields.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(MerchantMyModelFactory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The raw cast drops the type argument of modelProvider so it can be passed to the presenter
    // factory; the class-level @SuppressWarnings covers it.
    this.presenterProvider = DoubleCheck.provider(MerchantMyPresenterFactory.create((Provider) modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider));
  }

  @Override
  public void inject(MerchantMyFragment fragment) {
    injectFragment(fragment);
  }

  // The setters reject null at once with NullPointerException, and calling one twice keeps the
  // last value. build reports an input that was never set with an IllegalStateException.
  private static final class Builder implements MerchantMyFragmentComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private MerchantMyContract.View2 view;

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(MerchantMyContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MerchantMyFragmentComponent build() {
      // Example: builder().view(v).build() with no appComponent throws IllegalStateException, with
      // the AppComponent canonical name followed by " must be set".
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MerchantMyContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerMerchantMyComponent(this);
    }
  }

  // This adapter and the three below each hold the AppComponent and call one accessor per get(),
  // caching nothing. A null result throws NullPointerException with the shown message.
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
}
