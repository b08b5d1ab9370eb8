/*
 * Builds the objects for the shift-money-into screen: a Builder collects an AppComponent and a
 * View2, the constructor wires a chain of providers, and inject gives the activity its presenter.
 * The AppComponent supplies the repository manager, Gson, Application, error handler, image loader
 * and app manager through small adapter providers. The first three feed the model factory, and the
 * model, the view and the shared services feed the presenter factory. Model and presenter are
 * memoized per component instance, so every activity injected through one component receives the
 * same presenter.
 */
package com.veldezo.neighbour.merchant_my.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.veldezo.neighbour.merchant_my.mvp.contract.ShiftMoneyIntoContract;
import com.veldezo.neighbour.merchant_my.mvp.model.ShiftMoneyIntoModel;
import com.veldezo.neighbour.merchant_my.mvp.model.ShiftMoneyIntoModelFactory;
import com.veldezo.neighbour.merchant_my.mvp.presenter.ShiftMoneyIntoPresenter;
import com.veldezo.neighbour.merchant_my.mvp.presenter.ShiftMoneyIntoPresenter_Factory;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.ShiftMoneyIntoActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonres.base.MyBaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerShiftMoneyIntoComponent implements ShiftMoneyIntoComponent {
  /**
   * Wrapped in DoubleCheck in initialize, so the model is created on the first get() and then
   * reused for the life of this component.
   */
  private Provider<ShiftMoneyIntoModel> modelProvider;

  private Provider<ShiftMoneyIntoContract.View2> viewProvider;

  private ProvideGson gsonProvider;

  private ProvideApplication applicationProvider;

  private ProvideRepositoryManager repositoryManagerProvider;

  private ProvideRxErrorHandler rxErrorHandlerProvider;

  private ProvideImageLoader imageLoaderProvider;

  private ProvideAppManager appManagerProvider;

  /**
   * Also memoized, and read only in injectShiftMoneyIntoActivity, so the presenter is first built
   * when an activity is injected, not when the component is built.
   */
  private Provider<ShiftMoneyIntoPresenter> presenterProvider;

  /**
   * Private: instances come only from Builder.build(), which has already rejected a missing
   * AppComponent or view.
   */
  private DaggerShiftMoneyIntoComponent(Builder builder) {
    initialize(builder);
  }

  public static ShiftMoneyIntoComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ShiftMoneyIntoActivity activity) {
    injectShiftMoneyIntoActivity(activity);
  }

  @CanIgnoreReturnValue
  private ShiftMoneyIntoActivity injectShiftMoneyIntoActivity(ShiftMoneyIntoActivity instance) {
    // Sets the activity's mPresenter through the base-activity injector. Because presenterProvider
    // is memoized, two inject calls on one component give both activities the same presenter
    // instance.
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Both setters must be called before build(). Each setter rejects null at once with a
   * NullPointerException, and a later call replaces the earlier value.
   */
  private static final class Builder implements ShiftMoneyIntoComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private ShiftMoneyIntoContract.View2 view;

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ShiftMoneyIntoContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ShiftMoneyIntoComponent build() {
      // AppComponent is checked first, so when neither value was set the exception names
      // AppComponent, not View2.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ShiftMoneyIntoContract.View2.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerShiftMoneyIntoComponent(this);
    }
  }

  /**
   * Order matters because each factory captures the provider objects passed to it. The three
   * AppComponent adapters must exist before the model factory, and the model, view and other
   * adapters must exist before the presenter factory. Creating them later would hand the factories
   * null references.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new ProvideRepositoryManager(builder.appComponent);
    this.gsonProvider = new ProvideGson(builder.appComponent);
    this.applicationProvider = new ProvideApplication(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            ShiftMoneyIntoModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory returns the one view given to the Builder on every get().
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new ProvideRxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new ProvideImageLoader(builder.appComponent);
    this.appManagerProvider = new ProvideAppManager(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            ShiftMoneyIntoPresenter_Factory.create(
                (Provider) modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Each Provide* adapter holds no value of its own. Every get() calls the matching AppComponent
   * accessor again and throws a NullPointerException with the quoted message if it returns null. A
   * null service therefore shows up when the model or presenter is first built, not at build().
   */
  private static class ProvideGson implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ProvideGson(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideApplication implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ProvideApplication(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideRepositoryManager implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ProvideRepositoryManager(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideRxErrorHandler implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ProvideRxErrorHandler(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideImageLoader implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ProvideImageLoader(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideAppManager implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ProvideAppManager(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
