/*
 * Assembles the objects behind the forgot-password screen and hands its presenter to the activity.
 * The builder requires a view and an app component; build() then runs initialize, which chains
 * providers that read the repository manager, error handler, app manager and application from the
 * app component into a model factory and a presenter factory. Both factories are wrapped in
 * DoubleCheck, so one component builds at most one model and one presenter, created lazily on the
 * first inject().
 */
package com.veldezo.neighbour.cloud.di.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.veldezo.neighbour.cloud.mvp.contract.MerchantContract;
import com.veldezo.neighbour.cloud.mvp.model.MerchantModel;
import com.veldezo.neighbour.cloud.mvp.model.MerchantModelFactory;
import com.veldezo.neighbour.cloud.mvp.presenter.MerchantPresenter;
import com.veldezo.neighbour.cloud.mvp.presenter.MerchantPresenter_Factory;
import com.veldezo.neighbour.cloud.mvp.ui.activity.ForgetPwdActivity;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerForgetPwdComponent implements ForgetPwdComponent {
  /**
   * The first get() builds the model from the repository manager; later calls return that same
   * instance.
   */
  private Provider<MerchantModel> merchantModelProvider;

  /**
   * Returns the exact view given to the builder on every get(); build() has already ruled out
   * null.
   */
  private Provider<MerchantContract.MerchantContractView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Memoized, so calling inject() twice on one component gives both activities the same presenter.
   */
  private Provider<MerchantPresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerForgetPwdComponent(Builder builder) {
    initialize(builder);
  }

  public static ForgetPwdComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fetches the memoized presenter and stores it in the base activity's presenter field through
   * the members injector.
   */
  private ForgetPwdActivity injectActivity(ForgetPwdActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Providers are created dependency-first; nothing is fetched from the app component here, only
   * when the presenter is first requested.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.merchantModelProvider = DoubleCheck.provider(MerchantModelFactory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Arguments follow the order MerchantPresenter_Factory.create takes them: model, view, error
    // handler, app manager, application.
    this.presenterProvider =
        DoubleCheck.provider(
            MerchantPresenter_Factory.create(
                (Provider) merchantModelProvider,
                viewProvider,
                errorHandlerProvider,
                appManagerProvider,
                applicationProvider));
  }

  @Override
  public void inject(ForgetPwdActivity activity) {
    injectActivity(activity);
  }

  /**
   * Setters may run in any order and overwrite earlier values; a null argument throws a
   * NullPointerException at once.
   */
  private static final class Builder implements ForgetPwdComponent.Builder {
    private MerchantContract.MerchantContractView view;

    private AppComponent appComponent;

    @Override
    public Builder setView(MerchantContract.MerchantContractView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ForgetPwdComponent build() {
      // The app component is checked first, so with both missing the exception names it rather
      // than the view.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      if (view == null) {
        throw new IllegalStateException(MerchantContract.MerchantContractView.class.getCanonicalName() + " must be set");
      }

      // Reached only when both fields are set; the new component reads them in initialize and
      // keeps no reference to this builder.
      return new DaggerForgetPwdComponent(this);
    }
  }

  /**
   * This provider and the three below keep only the app component. They ask it again on every get()
   * call, and nothing is cached at this level.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Throws a NullPointerException with this message if the app component returns null, instead
      // of passing null on to the presenter.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
