/*
 * Builds the object graph for a TouchBalanceActivity from an AppComponent and a
 * MyBalanceContract.View2. initialize creates a DoubleCheck-scoped model from repository manager,
 * Gson and Application adapters, and keeps the view and the AppComponent in fields. On each
 * inject, createPresenter pairs that model with the view through
 * BalanceDetailRecordPresenterFactory.newInstance. injectPresenter then sets the error handler,
 * Application, image loader and app manager on it, read straight from the AppComponent, before the
 * activity receives the presenter.
 */
package com.veldezo.neighbour.merchant_my.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.veldezo.neighbour.merchant_my.mvp.contract.MyBalanceContract;
import com.veldezo.neighbour.merchant_my.mvp.model.MyBalanceModel;
import com.veldezo.neighbour.merchant_my.mvp.model.MyBalanceModelFactory;
import com.veldezo.neighbour.merchant_my.mvp.presenter.MyBalancePresenter;
import com.veldezo.neighbour.merchant_my.mvp.presenter.BalanceDetailRecordPresenterFactory;
import com.veldezo.neighbour.merchant_my.mvp.presenter.BalanceDetailRecordPresenterInjector;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.TouchBalanceActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonres.base.MyBaseActivity_MembersInjector;

/**
 * Wires a TouchBalanceActivity. Unlike the sibling components, the presenter is not scoped here: a
 * fresh one is built on every inject call, while the model stays one per component.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyBalanceComponent implements MyBalanceComponent {
  // Adapters used only as inputs to the model factory; the presenter reads the AppComponent
  // directly instead.
  private GsonProvider gsonProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<MyBalanceModel> modelProvider;

  // Kept so injectPresenter can call the AppComponent accessors again for each new presenter.
  private com.jess.arms.di.component.AppComponent appComponent;

  // Held as a plain reference rather than a Provider; build has already ensured it is not null.
  private MyBalanceContract.View2 view;

  private DaggerMyBalanceComponent(Builder builder) {
    initialize(builder);

  }

  public static MyBalanceComponent.Builder builder() {
    return new Builder();
  }

  // Construction comes first and member injection second. The presenter's constructor therefore
  // sees only the model and the view, not the four injected services.
  private MyBalancePresenter createPresenter() {
    return injectPresenter(BalanceDetailRecordPresenterFactory.newInstance(modelProvider.get(), view));
  }

  @CanIgnoreReturnValue
  private MyBalancePresenter injectPresenter(MyBalancePresenter instance) {
    // Each accessor is called once per presenter. If any returns null, checkNotNull throws
    // NullPointerException, injectActivity stops, and the activity gets no presenter.
    BalanceDetailRecordPresenterInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    BalanceDetailRecordPresenterInjector.injectApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    BalanceDetailRecordPresenterInjector.injectImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    BalanceDetailRecordPresenterInjector.injectAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private TouchBalanceActivity injectActivity(TouchBalanceActivity instance) {
    // Example: calling inject on two activities with one component builds two presenters that
    // share one model, since only modelProvider is scoped.
    MyBaseActivity_MembersInjector.injectMPresenter(instance, createPresenter());
    return instance;
  }

  // The three adapters must exist before modelProvider because the model factory takes them as
  // arguments; view and appComponent are copied for later inject calls.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The first get() builds the model, and every later createPresenter receives that same
    // instance.
    this.modelProvider = DoubleCheck.provider(MyBalanceModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(TouchBalanceActivity activity) {
    injectActivity(activity);
  }

  // The setters throw NullPointerException on null. build throws IllegalStateException if either
  // input was never set.
  private static final class Builder implements MyBalanceComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private MyBalanceContract.View2 view;

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(MyBalanceContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyBalanceComponent build() {
      // Example: a Builder given only a view fails here, with the AppComponent canonical name
      // followed by " must be set".
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MyBalanceContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyBalanceComponent(this);
    }
  }

  // This adapter and the two below call one AppComponent accessor per get(), cache nothing, and
  // throw NullPointerException with the shown message on null.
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
