/*
 * Builds and holds the user home dependency graph and injects it into three targets. The builder
 * takes an AppComponent and a TaskView. initialize then creates AppComponent-backed service
 * providers, which look up their service on each get, plus DoubleCheck-cached providers for the
 * model, task list, adapter, presenter and layout manager. Every inject method draws from those
 * cached providers. Within one component, the activity and both fragments therefore receive the
 * same presenter, and the activity and item fragment share one adapter and one layout manager.
 */
package com.veldezo.neighbour.user_home.di;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.veldezo.neighbour.user_home.factory.TaskAdapterFactory;
import com.veldezo.neighbour.user_home.factory.TaskLayoutManagerFactory;
import com.veldezo.neighbour.user_home.factory.TaskListFactory;
import com.veldezo.neighbour.user_home.mvp.contract.TaskContract;
import com.veldezo.neighbour.user_home.mvp.model.UserHomeModel;
import com.veldezo.neighbour.user_home.mvp.model.UserHomeModelFactory;
import com.veldezo.neighbour.user_home.mvp.presenter.UserHomePresenter;
import com.veldezo.neighbour.user_home.mvp.presenter.UserHomePresenterFactory;
import com.veldezo.neighbour.user_home.mvp.ui.activity.LatestTaskActivity;
import com.veldezo.neighbour.user_home.mvp.ui.activity.LatestTaskActivityMembersInjector;
import com.veldezo.neighbour.user_home.mvp.ui.adapter.TaskAdapter;
import com.veldezo.neighbour.user_home.mvp.ui.home.UserHomeFragment;
import com.veldezo.neighbour.user_home.mvp.ui.home.UserHomeItemFragment;
import com.veldezo.neighbour.user_home.mvp.ui.home.UserHomeItemFragmentInjector;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonres.base.MyBaseActivity_MembersInjector;
import me.jessyan.armscomponent.commonres.model.entity.TaskBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class UserHomeComponentImpl implements UserHomeComponent {
  private UserHomeRepositoryManagerProvider repositoryManagerProvider;

  private UserHomeGsonProvider gsonProvider;

  private UserHomeApplicationProvider applicationProvider;

  /**
   * The first get creates the model, and every later get reuses it.
   */
  private Provider<UserHomeModel> userHomeModelProvider;

  /**
   * Returns the taskView stored by the builder on every get.
   */
  private Provider<TaskContract.TaskView> viewProvider;

  private UserHomeErrorHandlerProvider errorHandlerProvider;

  private UserHomeImageLoaderProvider imageLoaderProvider;

  private UserHomeAppManagerProvider appManagerProvider;

  /**
   * The same list instance is given to the adapter factory and the presenter factory.
   */
  private Provider<List<TaskBean.DataBean.CloudTaskDTOSBean>> cloudTaskListProvider;

  /**
   * Typed as the concrete TaskAdapter rather than RecyclerView.Adapter.
   */
  private Provider<TaskAdapter> adapterProvider;

  private Provider<UserHomePresenter> presenterProvider;

  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  /**
   * Only build calls this, after confirming that both appComponent and taskView are non-null.
   */
  private UserHomeComponentImpl(UserHomeComponentBuilderImpl builder) {
    initialize(builder);
  }

  /**
   * Each builder yields an independent component with its own cached instances.
   */
  public static UserHomeComponentBuilder builder() {
    return new UserHomeComponentBuilderImpl();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final UserHomeComponentBuilderImpl builder) {

    // Fields must be assigned before later lines pass them into factories, because a field read
    // too early would be null.
    this.repositoryManagerProvider =
        new UserHomeRepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new UserHomeGsonProvider(builder.appComponent);

    this.applicationProvider = new UserHomeApplicationProvider(builder.appComponent);

    this.userHomeModelProvider =
        DoubleCheck.provider(
            UserHomeModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // builder.taskView was checked in build, so it is non-null here.
    this.viewProvider = InstanceFactory.create(builder.taskView);

    this.errorHandlerProvider = new UserHomeErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new UserHomeImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new UserHomeAppManagerProvider(builder.appComponent);

    // Cached so the list seen by the adapter is the one the presenter receives.
    this.cloudTaskListProvider = DoubleCheck.provider(TaskListFactory.getInstance());

    this.adapterProvider =
        DoubleCheck.provider(TaskAdapterFactory.create(viewProvider, cloudTaskListProvider));

    // The raw cast removes the generic type of the model provider, hence the unchecked
    // suppression.
    this.presenterProvider =
        DoubleCheck.provider(
            UserHomePresenterFactory.create(
                (Provider) userHomeModelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                cloudTaskListProvider,
                adapterProvider));

    // Built from the view alone.
    this.layoutManagerProvider = DoubleCheck.provider(TaskLayoutManagerFactory.create(viewProvider));
  }

  @Override
  public void inject(LatestTaskActivity activity) {
    injectLatestTaskActivity(activity);
  }

  @Override
  public void inject(UserHomeFragment fragment) {
    // UserHomeFragment receives only the presenter.
    injectTaskListFragment(fragment);
  }

  @Override
  public void inject(UserHomeItemFragment fragment) {
    // The item fragment receives presenter, layout manager and adapter, like the activity.
    injectLatestTaskFragment(fragment);
  }

  @CanIgnoreReturnValue
  private LatestTaskActivity injectLatestTaskActivity(LatestTaskActivity instance) {
    // The presenter here is the same cached object that each fragment injected by this component
    // gets.
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    LatestTaskActivityMembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    LatestTaskActivityMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private UserHomeFragment injectTaskListFragment(UserHomeFragment instance) {
    // No layout manager or adapter is set on this fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private UserHomeItemFragment injectLatestTaskFragment(UserHomeItemFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // The layout manager and adapter are the cached instances, identical to those injected into
    // LatestTaskActivity by the same component.
    UserHomeItemFragmentInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    UserHomeItemFragmentInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  private static final class UserHomeComponentBuilderImpl implements UserHomeComponentBuilder {
    private AppComponent appComponent;

    private TaskContract.TaskView taskView;

    private UserHomeComponentBuilderImpl() {}

    @Override
    public UserHomeComponentBuilderImpl setView(
        TaskContract.TaskView view) {
      // Stored as taskView; a null argument throws NullPointerException immediately.
      this.taskView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public UserHomeComponentBuilderImpl setAppComponent(
        AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public UserHomeComponent build() {
      // Missing inputs throw IllegalStateException. For example, omitting setAppComponent gives
      // AppComponent's canonical name plus " must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (taskView == null) {
        throw new IllegalStateException(
            TaskContract.TaskView.class.getCanonicalName() + " must be set");
      }
      return new UserHomeComponentImpl(this);
    }
  }

  /**
   * Uncached: every get calls repositoryManager() afresh and throws NullPointerException on a null
   * result, and the sibling providers below do the same for their services.
   */
  private static class UserHomeRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    UserHomeRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserHomeGsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    UserHomeGsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserHomeApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    UserHomeApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserHomeErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    UserHomeErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserHomeImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    UserHomeImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserHomeAppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    UserHomeAppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
