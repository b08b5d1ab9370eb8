/*
 * Supplies an UpdatePresenter to DetailedInformationActivity, UpdateUserNameActivity and
 * WriteAliNameActivity. A caller gets a builder from newBuilder(), passes it an AppComponent and
 * one MerchantMyContract.View2, calls build(), then calls one of the inject overloads. Each inject
 * call creates a new presenter from a model cached per component and from the single view given to
 * the builder. It fills the presenter's error handler, Application, image loader and app manager
 * from the AppComponent, then stores the presenter in the activity's presenter field.
 */
package com.veldezo.neighbour.merchant_my.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.veldezo.neighbour.merchant_my.mvp.contract.MerchantMyContract;
import com.veldezo.neighbour.merchant_my.mvp.model.MerchantMyModel;
import com.veldezo.neighbour.merchant_my.mvp.model.MerchantMyModelFactory;
import com.veldezo.neighbour.merchant_my.mvp.presenter.UpdatePresenter;
import com.veldezo.neighbour.merchant_my.mvp.presenter.UpdatePresenterFactory;
import com.veldezo.neighbour.merchant_my.mvp.presenter.UpdatePresenterMembersInjector;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.DetailedInformationActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.UpdateUserNameActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.WriteAliNameActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonres.base.MyBaseActivity_MembersInjector;

/**
 * Dagger implementation of {@link AccountInfoComponent}; each injected activity gets a new
 * {@link UpdatePresenter}.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerUpdateComponent implements AccountInfoComponent {
  // Cached with DoubleCheck: one MerchantMyModel per component, built from the repository manager
  // alone on the first get().
  private Provider<MerchantMyModel> merchantMyModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  // Stored for injectUpdatePresenter, which reads four accessors from it for every presenter it
  // builds.
  private com.jess.arms.di.component.AppComponent appComponent;

  // The one view that every presenter from this component is bound to, whichever activity is being
  // injected.
  private MerchantMyContract.View2 view;

  private DaggerUpdateComponent(DaggerUpdateComponentBuilder builder) {
    initialize(builder);
  }

  public static AccountInfoComponent.Builder newBuilder() {
    return new DaggerUpdateComponentBuilder();
  }

  // Example: injecting UpdateUserNameActivity and then WriteAliNameActivity from one component
  // gives two different presenters that share one model and the same builder view.
  private UpdatePresenter getUpdatePresenter() {
    return injectUpdatePresenter(
        UpdatePresenterFactory.newUpdatePresenter(merchantMyModelProvider.get(), view));
  }

  // Only the repository manager is wrapped as a provider. The other app-level objects are fetched
  // in injectUpdatePresenter, so appComponent must be stored here before any inject call.
  @SuppressWarnings("unchecked")
  private void initialize(final DaggerUpdateComponentBuilder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.merchantMyModelProvider=
            DoubleCheck.provider(MerchantMyModelFactory.create(repositoryManagerProvider));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  // The three inject overloads differ only in activity type, and all of them go through
  // getUpdatePresenter.
  @Override
  public void inject(DetailedInformationActivity activity) {
    injectDetailedInformationActivity(activity);
  }

  @Override
  public void inject(UpdateUserNameActivity activity) {
    injectUpdateUserNameActivity(activity);
  }

  @Override
  public void inject(WriteAliNameActivity activity) {
    injectWriteAliNameActivity(activity);
  }

  // Reads the error handler, Application, image loader and app manager in that order. The first
  // accessor that returns null throws NullPointerException, and the half-filled presenter is never
  // handed to an activity.
  @CanIgnoreReturnValue
  private UpdatePresenter injectUpdatePresenter(UpdatePresenter instance) {
    UpdatePresenterMembersInjector.injectRxErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    UpdatePresenterMembersInjector.injectApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    UpdatePresenterMembersInjector.injectImageLoader(
        instance,
        Preconditions.checkNotNull(
            appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    UpdatePresenterMembersInjector.injectAppManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Overwrites whatever presenter the activity held with a newly built one.
  @CanIgnoreReturnValue
  private DetailedInformationActivity injectDetailedInformationActivity(
      DetailedInformationActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, getUpdatePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private UpdateUserNameActivity injectUpdateUserNameActivity(UpdateUserNameActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, getUpdatePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private WriteAliNameActivity injectWriteAliNameActivity(WriteAliNameActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, getUpdatePresenter());
    return instance;
  }

  // Each setter throws at once on null. build() throws IllegalStateException naming the input that
  // was never set, checking AppComponent first.
  private static final class DaggerUpdateComponentBuilder implements AccountInfoComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private MerchantMyContract.View2 view;

    @Override
    public DaggerUpdateComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DaggerUpdateComponentBuilder view(MerchantMyContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AccountInfoComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            MerchantMyContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerUpdateComponent(this);
    }
  }
  // Adapts the AppComponent's repository manager to a Provider for the model factory. It re-reads
  // the accessor on each get() and refuses a null result.
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
              appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
