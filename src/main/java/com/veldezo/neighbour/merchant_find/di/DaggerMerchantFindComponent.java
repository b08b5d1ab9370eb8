/*
 * Assembles the object graph for this module's screens: a Builder collects the app-wide
 * AppComponent and the contract view, initialize turns them into providers, and the three inject
 * methods give each activity or the fragment a presenter. Services from AppComponent are fetched
 * on demand through small provider classes, while the model and presenter are each created at most
 * once per component instance and then reused. The Builder must receive both inputs before build,
 * and a component must be built before any inject call.
 */
package com.veldezo.neighbour.merchant_find.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.integration.IRepositoryManager;
import com.veldezo.neighbour.merchant_find.mvp.contract.MerchantFindContract;
import com.veldezo.neighbour.merchant_find.mvp.model.MerchantFindModel;
import com.veldezo.neighbour.merchant_find.mvp.model.MerchantFindModel_Factory;
import com.veldezo.neighbour.merchant_find.mvp.presenter.MerchantFindPresenter;
import com.veldezo.neighbour.merchant_find.mvp.presenter.MerchantFindPresenter_Factory;
import com.veldezo.neighbour.merchant_find.mvp.ui.activity.MerchantAppPromotionActivity;
import com.veldezo.neighbour.merchant_find.mvp.ui.activity.MerchantTaskActivity;
import com.veldezo.neighbour.merchant_find.mvp.ui.fragment.MerchantFindFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonres.base.MyBaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMerchantFindComponent implements MerchantFindComponent {
  /**
   * Each provider is assigned once in initialize and only read afterwards by the presenter factory
   * and the inject methods.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MerchantFindModel> modelProvider;

  private Provider<MerchantFindContract.View2> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<MerchantFindPresenter> presenterProvider;

  private DaggerMerchantFindComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point; callers set appComponent and view on the returned Builder, then call build.
   */
  public static MerchantFindComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory keeps the provider references it is handed when created, so the
   * model, view and app-service providers must be assigned before the presenter factory is built,
   * or it would keep null fields.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // DoubleCheck memoizes, so every presenter built by this component shares one model.
    this.modelProvider =
        DoubleCheck.provider(
            MerchantFindModel_Factory.create(repositoryManagerProvider));

    // Wraps the exact view object passed to the Builder; it is never recreated.
    this.viewProvider = InstanceFactory.create(builder.contractView);

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // Also memoized, so the two activities and the fragment injected through the same component
    // receive the same presenter instance, bound to that single view.
    this.presenterProvider =
        DoubleCheck.provider(
            MerchantFindPresenter_Factory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                appManagerProvider,
                applicationProvider));
  }

  @Override
  public void injectAppPromotion(MerchantAppPromotionActivity appPromotionActivity) {
    injectMerchantAppPromotionActivity(appPromotionActivity);
  }

  @Override
  public void injectTask(MerchantTaskActivity taskActivity) {
    injectMerchantTaskActivity(taskActivity);
  }

  @Override
  public void injectFragment(MerchantFindFragment fragment) {
    injectMerchantFindFragment(fragment);
  }

  /**
   * Sets the presenter field through the base-activity injector; the returned instance only allows
   * chaining and may be ignored.
   */
  @CanIgnoreReturnValue
  private MerchantAppPromotionActivity injectMerchantAppPromotionActivity(MerchantAppPromotionActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MerchantTaskActivity injectMerchantTaskActivity(MerchantTaskActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MerchantFindFragment injectMerchantFindFragment(MerchantFindFragment instance) {
    // The fragment gets its presenter through BaseFragment_MembersInjector, not through the MyBaseActivity
    // injector used for the two activities.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * The setters reject null at once with NullPointerException, and build then catches any input
   * never set, so a component cannot exist with a missing dependency.
   */
  private static final class Builder implements MerchantFindComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private MerchantFindContract.View2 contractView;

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(MerchantFindContract.View2 contractView) {
      this.contractView = Preconditions.checkNotNull(contractView);
      return this;
    }

    @Override
    public MerchantFindComponent build() {
      // The exception message is the missing type's canonical name followed by "must be set", so
      // the log shows which input was skipped.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (contractView == null) {
        throw new IllegalStateException(MerchantFindContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerMerchantFindComponent(this);
    }
  }

  /**
   * Each get call asks the AppComponent again instead of caching, and throws NullPointerException
   * with the given message if it returns null; the other three provider classes below follow the
   * same pattern.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
}
