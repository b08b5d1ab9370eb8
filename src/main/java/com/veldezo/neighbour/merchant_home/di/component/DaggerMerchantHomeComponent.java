/*
 * Dependency graph for the merchant home screens. A builder takes the app component and the view,
 * initialize wires the providers in dependency order, and each inject call fills the fields of
 * MerchantHomeFragment or TaskListFragment. Values from the app component are fetched on every
 * request. The model, task list, adapter, presenter and layout manager are each created once per
 * component and then reused. As a result, the presenter and the adapter hold the same task list
 * object, and fragments injected from one component receive the same presenter and adapter.
 */
package com.veldezo.neighbour.merchant_home.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.veldezo.neighbour.merchant_home.di.module.HomeAdapterFactory;
import com.veldezo.neighbour.merchant_home.di.module.HomeLayoutManagerFactory;
import com.veldezo.neighbour.merchant_home.di.module.HomeTaskListFactory;
import com.veldezo.neighbour.merchant_home.mvp.contract.MerchantHomeContract;
import com.veldezo.neighbour.merchant_home.mvp.model.MerchantModel;
import com.veldezo.neighbour.merchant_home.mvp.model.MerchantModelFactory;
import com.veldezo.neighbour.merchant_home.mvp.presenter.MerchantHomePresenter;
import com.veldezo.neighbour.merchant_home.mvp.presenter.MerchantHomePresenterFactory;
import com.veldezo.neighbour.merchant_home.mvp.ui.adapter.MerchantHomeAdapter;
import com.veldezo.neighbour.merchant_home.mvp.ui.fragment.MerchantHomeFragment;
import com.veldezo.neighbour.merchant_home.mvp.ui.fragment.MerchantHomeFragment_MembersInjector;
import com.veldezo.neighbour.merchant_home.mvp.ui.fragment.TaskListFragment;
import com.veldezo.neighbour.merchant_home.mvp.ui.fragment.TaskListFragment_MembersInjector;

import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.TaskBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMerchantHomeComponent implements HomeComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private javax.inject.Provider<MerchantModel> modelProvider;

  private javax.inject.Provider<MerchantHomeContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * One list per component, handed to both the adapter and the presenter so they refer to the same
   * entries.
   */
  private javax.inject.Provider<List<TaskBean.DataBean.CloudTaskDTOSBean>> taskListProvider;

  private javax.inject.Provider<MerchantHomeAdapter> adapterProvider;

  /**
   * Created on first get() and reused, so both inject methods hand out this same presenter.
   */
  private javax.inject.Provider<MerchantHomePresenter> presenterProvider;

  /**
   * Built from the view given to the builder and shared by every TaskListFragment this component
   * injects.
   */
  private javax.inject.Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  /**
   * Private, so instances only come from Builder.build(), which checks both inputs first.
   */
  private DaggerMerchantHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  @CanIgnoreReturnValue
  private MerchantHomeFragment injectMerchantHomeFragment(MerchantHomeFragment instance) {
    // Sets the mPresenter field of the base fragment. The first get() creates the presenter
    // together with its model and adapter, and later calls return the same object.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MerchantHomeFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TaskListFragment injectTaskListFragment(TaskListFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // All three values come from cached providers, so the order of these calls does not change
    // which instances the fragment gets.
    TaskListFragment_MembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    TaskListFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Each provider is assigned before any provider that takes it as an argument: the view and task
   * list before the adapter, and the adapter before the presenter. Moving a line above its inputs
   * would pass a null field to a factory's create call.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // The factory is wrapped so the model is built once, on first get(), and reused afterwards.
    this.modelProvider = dagger.internal.DoubleCheck.provider(MerchantModelFactory.create(repositoryManagerProvider));
    // Always returns the exact view object passed to the builder.
    this.viewProvider = dagger.internal.InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.taskListProvider = dagger.internal.DoubleCheck.provider(HomeTaskListFactory.create());
    this.adapterProvider =
        dagger.internal.DoubleCheck.provider(HomeAdapterFactory.create(viewProvider, taskListProvider));
    // The presenter takes the same adapter and task list providers that the fragments use, so it
    // works on the objects they display.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            MerchantHomePresenterFactory.create(
                (javax.inject.Provider) modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                appManagerProvider,
                applicationProvider,
                taskListProvider,
                adapterProvider));
    this.layoutManagerProvider = dagger.internal.DoubleCheck.provider(HomeLayoutManagerFactory.create(viewProvider));
  }

  @Override
  public void inject(MerchantHomeFragment fragment) {
    injectMerchantHomeFragment(fragment);
  }

  @Override
  public void inject(TaskListFragment fragment) {
    injectTaskListFragment(fragment);
  }

  /**
   * Collects the two required inputs. Each setter rejects null with NullPointerException at once,
   * and build() rejects an input that was never set.
   */
  private static final class Builder implements HomeComponent.Builder {
    private AppComponent appComponent;

    private MerchantHomeContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(MerchantHomeContract.View view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HomeComponent build() {
      // Example: builder().view(v).build() without appComponent fails here with
      // IllegalStateException, and its message starts with AppComponent's canonical class name.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MerchantHomeContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMerchantHomeComponent(this);
    }
  }

  /**
   * These provider classes store only appComponent and read the value from it again on every get()
   * call; nothing is cached in them.
   */
  private static class RepositoryManagerProvider implements javax.inject.Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the app component surfaces as NullPointerException with this message at the
      // time of the request, not when the component is built.
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
