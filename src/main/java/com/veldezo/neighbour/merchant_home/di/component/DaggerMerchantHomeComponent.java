package com.veldezo.neighbour.merchant_home.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.a.a.a_2;
import com.jess.arms.b.i;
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

/**
 * Component injecting the home fragment and the task list fragment. Every provider is created once
 * in initialize from the builder's two inputs.
 */
public final class DaggerMerchantHomeComponent implements HomeComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private javax.a.a_2<MerchantModel> modelProvider;

  private javax.a.a_2<MerchantHomeContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  private javax.a.a_2<List<TaskBean.DataBean.CloudTaskDTOSBean>> taskListProvider;

  private javax.a.a_2<MerchantHomeAdapter> adapterProvider;

  private javax.a.a_2<MerchantHomePresenter> presenterProvider;

  private javax.a.a_2<RecyclerView.LayoutManager> layoutManagerProvider;

  /**
   * Only build() calls this, after both inputs have been checked for null.
   */
  private DaggerMerchantHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  @CanIgnoreReturnValue
  private MerchantHomeFragment injectMerchantHomeFragment(MerchantHomeFragment instance) {
    // Both fragments draw from the same provider fields, so they receive whatever sharing those
    // providers give.
    com.jess.arms.base.c.a(instance, presenterProvider.a());
    MerchantHomeFragment_MembersInjector.injectAdapter(instance, adapterProvider.a());
    return instance;
  }

  @CanIgnoreReturnValue
  private TaskListFragment injectTaskListFragment(TaskListFragment instance) {
    com.jess.arms.base.c.a(instance, presenterProvider.a());
    TaskListFragment_MembersInjector.injectLayoutManager(instance, layoutManagerProvider.a());
    TaskListFragment_MembersInjector.injectAdapter(instance, adapterProvider.a());
    return instance;
  }

  private void initialize(final Builder builder) {
    // Order matters: each factory receives the current value of the fields passed to it, so every
    // provider must be assigned before the line that uses it. A field used too early would be
    // passed as null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider = a.a.a_2.a_6(MerchantModelFactory.create(repositoryManagerProvider));
    this.viewProvider = a.a.c.a(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.taskListProvider = a.a.a_2.a_6(HomeTaskListFactory.create());
    // The adapter needs the view and the task list, so both are assigned above.
    this.adapterProvider =
        a.a.a_2.a_6(HomeAdapterFactory.create(viewProvider, taskListProvider));
    // The presenter takes seven providers, and every one of them is assigned before this line.
    this.presenterProvider =
        a.a.a_2.a_6(
            MerchantHomePresenterFactory.create(
                (javax.a.a_2) modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                appManagerProvider,
                applicationProvider,
                taskListProvider,
                adapterProvider));
    // Depends only on viewProvider.
    this.layoutManagerProvider = a.a.a_2.a_6(HomeLayoutManagerFactory.create(viewProvider));
  }

  @Override
  public void inject(MerchantHomeFragment fragment) {
    injectMerchantHomeFragment(fragment);
  }

  @Override
  public void inject(TaskListFragment fragment) {
    injectTaskListFragment(fragment);
  }

  private static final class Builder implements HomeComponent.Builder {
    private a_2 appComponent;

    private MerchantHomeContract.View2 view;

    @Override
    public Builder appComponent(a_2 appComponent) {
      this.appComponent = a.a.e.a(appComponent);
      return this;
    }

    @Override
    public Builder view(MerchantHomeContract.View2 view) {
      this.view = a.a.e.a(view);
      return this;
    }

    @Override
    public HomeComponent build() {
      // A missing appComponent or view is rejected here with IllegalStateException naming the
      // absent type, so the error shows at build time instead of at the first injection.
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MerchantHomeContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerMerchantHomeComponent(this);
    }
  }

  /**
   * These provider classes store only appComponent and read the value from it again on every a()
   * call; nothing is cached in them.
   */
  private static class RepositoryManagerProvider implements javax.a.a_2<i> {
    private final a_2 appComponent;

    RepositoryManagerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public i a() {
      return a.a.e.a(
          appComponent.a_10(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements javax.a.a_2<RxErrorHandler> {
    private final a_2 appComponent;

    RxErrorHandlerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler a() {
      return a.a.e.a(
          appComponent.a_13(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements javax.a.a_2<com.jess.arms.b.d> {
    private final a_2 appComponent;

    AppManagerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.d a() {
      return a.a.e.a(
          appComponent.a_9(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements javax.a.a_2<Application> {
    private final a_2 appComponent;

    ApplicationProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application a() {
      return a.a.e.a(
          appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
