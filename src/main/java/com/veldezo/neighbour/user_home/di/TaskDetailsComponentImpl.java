/*
 * Builds and holds the object graph for the task details screen and injects it into
 * TaskDetailsActivity. The builder collects an AppComponent and the view, then initialize wires
 * the providers. Six thin providers fetch shared services from the AppComponent on every get. The
 * model, image list, adapter, presenter and layout manager are wrapped in DoubleCheck, so each is
 * created once per component instance. Because those providers are cached, every consumer within
 * one component receives the same list and adapter objects.
 */
package com.veldezo.neighbour.user_home.di;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.veldezo.neighbour.user_home.factory.CloudImageAdapterFactory;
import com.veldezo.neighbour.user_home.factory.CloudImageLayoutManagerFactory;
import com.veldezo.neighbour.user_home.factory.CloudImageListFactory;
import com.veldezo.neighbour.user_home.mvp.contract.TaskDetailsContract;
import com.veldezo.neighbour.user_home.mvp.model.TaskDetailsModel;
import com.veldezo.neighbour.user_home.mvp.model.TaskDetailsModelFactory;
import com.veldezo.neighbour.user_home.mvp.presenter.TaskDetailsPresenter;
import com.veldezo.neighbour.user_home.mvp.presenter.TaskDetailsPresenterFactory;
import com.veldezo.neighbour.user_home.mvp.ui.activity.TaskDetailsActivity;
import com.veldezo.neighbour.user_home.mvp.ui.activity.TaskDetailsActivityMembersInjector;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonres.base.MyBaseActivity_MembersInjector;
import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class TaskDetailsComponentImpl implements TaskDetailsComponent {
  /**
   * Not cached: each get asks the AppComponent again.
   */
  private TaskDetailsRepositoryManagerProvider repositoryManagerProvider;

  private TaskDetailsGsonProvider gsonProvider;

  private TaskDetailsApplicationProvider applicationProvider;

  /**
   * DoubleCheck-wrapped: the first get builds the model, and later gets return that same instance.
   */
  private Provider<TaskDetailsModel> taskDetailsModelProvider;

  /**
   * Always yields the exact view object passed to the builder's setView.
   */
  private Provider<TaskDetailsContract.TaskDetailsView> viewProvider;

  private TaskDetailsErrorHandlerProvider errorHandlerProvider;

  private TaskDetailsImageLoaderProvider imageLoaderProvider;

  private TaskDetailsAppManagerProvider appManagerProvider;

  /**
   * A single list instance, reused by both the adapter factory and the presenter factory through
   * this cached provider.
   */
  private Provider<List<TaskDetailsBean.DataBean.CloudImageDOSBean>> cloudImageListProvider;

  private Provider<RecyclerView.Adapter> adapterProvider;

  private Provider<TaskDetailsPresenter> presenterProvider;

  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  /**
   * Private, so instances come only from build, which has already checked that both inputs are
   * set.
   */
  private TaskDetailsComponentImpl(TaskDetailsComponentBuilderImpl builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh builder, and components built from separate builders share no cached
   * objects.
   */
  public static TaskDetailsComponentBuilder builder() {
    return new TaskDetailsComponentBuilderImpl();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final TaskDetailsComponentBuilderImpl builder) {

    // Order matters: each field is read by value when passed to a factory below. Moving, for
    // example, the adapter assignment after the presenter assignment would hand the presenter
    // factory a null provider.
    this.repositoryManagerProvider =
        new TaskDetailsRepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new TaskDetailsGsonProvider(builder.appComponent);

    this.applicationProvider = new TaskDetailsApplicationProvider(builder.appComponent);

    this.taskDetailsModelProvider =
        DoubleCheck.provider(
            TaskDetailsModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    this.viewProvider = InstanceFactory.create(builder.view);

    this.errorHandlerProvider = new TaskDetailsErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new TaskDetailsImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new TaskDetailsAppManagerProvider(builder.appComponent);

    // Cached so that the adapter and the presenter end up holding the same list.
    this.cloudImageListProvider = DoubleCheck.provider(CloudImageListFactory.getInstance());

    this.adapterProvider =
        DoubleCheck.provider(
            CloudImageAdapterFactory.create(viewProvider, cloudImageListProvider));

    // The raw Provider cast drops the model provider's generic type, which is why the unchecked
    // warnings are suppressed.
    this.presenterProvider =
        DoubleCheck.provider(
            TaskDetailsPresenterFactory.create(
                (Provider) taskDetailsModelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                adapterProvider,
                cloudImageListProvider));
    // Depends only on the view, so it can be built independently of the presenter.
    this.layoutManagerProvider = DoubleCheck.provider(CloudImageLayoutManagerFactory.create(viewProvider));
  }

  @Override
  public void inject(TaskDetailsActivity activity) {
    // Delegates to the private helper; its returned instance is ignored here.
    injectTaskDetailsActivity(activity);
  }

  @CanIgnoreReturnValue
  private TaskDetailsActivity injectTaskDetailsActivity(TaskDetailsActivity instance) {
    // Each get below returns the component's cached instance, so the adapter set on the activity
    // is the same one the adapter provider gives any other consumer.
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    TaskDetailsActivityMembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    TaskDetailsActivityMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  private static final class TaskDetailsComponentBuilderImpl implements TaskDetailsComponentBuilder {
    private AppComponent appComponent;

    private TaskDetailsContract.TaskDetailsView view;

    private TaskDetailsComponentBuilderImpl() {}

    @Override
    public TaskDetailsComponentBuilderImpl setView(
        TaskDetailsContract.TaskDetailsView view) {
      // A null is rejected right away with a NullPointerException, so it never reaches build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TaskDetailsComponentBuilderImpl setAppComponent(
        AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TaskDetailsComponent build() {
      // Missing inputs fail here with IllegalStateException. For example, skipping setView yields
      // the view interface's canonical name followed by " must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            TaskDetailsContract.TaskDetailsView.class.getCanonicalName() + " must be set");
      }
      return new TaskDetailsComponentImpl(this);
    }
  }

  /**
   * Every get calls repositoryManager() again. A null result throws NullPointerException with the
   * message shown; the other providers below follow the same rule.
   */
  private static class TaskDetailsRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    TaskDetailsRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TaskDetailsGsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    TaskDetailsGsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TaskDetailsApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    TaskDetailsApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TaskDetailsErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    TaskDetailsErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TaskDetailsImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    TaskDetailsImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TaskDetailsAppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    TaskDetailsAppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
