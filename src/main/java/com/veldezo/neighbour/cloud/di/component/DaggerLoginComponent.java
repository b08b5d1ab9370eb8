package com.veldezo.neighbour.cloud.di.component;

import android.app.Application;

import com.jess.arms.b.i;
import com.veldezo.neighbour.cloud.mvp.contract.MerchantContract;
import com.veldezo.neighbour.cloud.mvp.model.MerchantModel;
import com.veldezo.neighbour.cloud.mvp.model.MerchantModelFactory;
import com.veldezo.neighbour.cloud.mvp.presenter.MerchantPresenter;
import com.veldezo.neighbour.cloud.mvp.presenter.MerchantPresenter_Factory;
import com.veldezo.neighbour.cloud.mvp.ui.activity.LoginActivity;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MerchantPresenter for LoginActivity from the app component and the given view.
 * Instances come only from Builder.build, because the constructor is private.
 */
public final class DaggerLoginComponent implements LoginComponent {
  private javax.a.a_2<MerchantModel> merchantModelProvider;

  private javax.a.a_2<MerchantContract.MerchantContractView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ApplicationProvider applicationProvider;

  private javax.a.a_2<MerchantPresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns the interface type, so the concrete Builder stays private to this class.
   */
  public static LoginComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Asks presenterProvider for a presenter on every injection and passes it to injectMPresenter.
   */
  private LoginActivity injectActivity(LoginActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.a());
    return instance;
  }

  /**
   * Order matters here. repositoryManagerProvider must exist before merchantModelProvider is built
   * from it. presenterProvider comes last because it takes the providers made above. Moving a line
   * above its user passes null instead.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.merchantModelProvider = a.a.a_2.a_6(MerchantModelFactory.create(repositoryManagerProvider));
    this.viewProvider = a.a.c.a(builder.view);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // merchantModelProvider goes through a raw cast, so its type argument is not checked here.
    this.presenterProvider =
        a.a.a_2.a_6(
            MerchantPresenter_Factory.create(
                (javax.a.a_2) merchantModelProvider,
                viewProvider,
                errorHandlerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  @Override
  public void inject(LoginActivity activity) {
    injectActivity(activity);
  }

  /**
   * Each setter overwrites its field, so the last value given wins. Both must be set before build.
   */
  private static final class Builder implements LoginComponent.Builder {
    private MerchantContract.MerchantContractView view;

    private com.jess.arms.a.a.a_2 appComponent;

    @Override
    public Builder setView(MerchantContract.MerchantContractView view) {
      this.view = a.a.e.a(view);
      return this;
    }

    @Override
    public Builder setAppComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = a.a.e.a(appComponent);
      return this;
    }

    @Override
    public LoginComponent build() {
      // appComponent is checked before view, so when neither is set the message names the app
      // component type.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }

      if (view == null) {
        throw new IllegalStateException(MerchantContract.MerchantContractView.class.getCanonicalName() + " must be set");
      }

      return new DaggerLoginComponent(this);
    }
  }

  /**
   * This provider and the three below keep only the app component. They ask it again on every a()
   * call, and nothing is cached at this level.
   */
  private static class ErrorHandlerProvider implements javax.a.a_2<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler a() {
      return a.a.e.a(appComponent.a_13(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements javax.a.a_2<com.jess.arms.b.d> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.d a() {
      return a.a.e.a(appComponent.a_9(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements javax.a.a_2<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application a() {
      return a.a.e.a(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements javax.a.a_2<i> {
    private final com.jess.arms.a.a.a_2 appComponent;

    RepositoryManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public i a() {
      return a.a.e.a(appComponent.a_10(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
