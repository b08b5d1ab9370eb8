/*
 * Builds the object graph for CheckActivity and gives the activity its presenter, RecyclerView
 * layout manager and task adapter. A caller gets a builder from newBuilder(), sets an AppComponent
 * and a CheckContract.View2, calls build(), then calls inject(activity). The constructor wires
 * every provider once. App-level objects such as Gson, the Application and the RxErrorHandler are
 * fetched from the AppComponent on each request. The model, task list, adapter, presenter and
 * layout manager are each created once per component and then reused. The presenter factory and
 * the activity read the same cached adapter provider, so they get the same adapter object.
 */
package com.veldezo.neighbour.merchant_my.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.veldezo.neighbour.merchant_my.di.TaskExamineAdapterFactory;
import com.veldezo.neighbour.merchant_my.di.TaskExamineLayoutManagerFactory;
import com.veldezo.neighbour.merchant_my.di.TaskExamineListFactory;
import com.veldezo.neighbour.merchant_my.mvp.contract.CheckContract;
import com.veldezo.neighbour.merchant_my.mvp.model.CheckModel;
import com.veldezo.neighbour.merchant_my.mvp.model.CheckModelFactory;
import com.veldezo.neighbour.merchant_my.mvp.presenter.CheckPresenter;
import com.veldezo.neighbour.merchant_my.mvp.presenter.CheckPresenterFactory;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.CheckActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.CheckActivityMembersInjector;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.TaskExamineAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonres.base.MyBaseActivity_MembersInjector;
import me.jessyan.armscomponent.commonres.model.entity.TaskExamineBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger implementation of {@link CheckComponent}, injecting the presenter, layout manager and adapter
 * into {@link CheckActivity}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCheckActivityComponent implements CheckComponent{
  // Each of the six app-level provider fields stores only the AppComponent and caches nothing, so
  // every get() asks the AppComponent again.
  private RepositoryManagerProvider repositoryManagerProvider;
  private GsonProvider gsonProvider;
  private ApplicationProvider applicationProvider;
  private ImageLoaderProvider imageLoaderProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  private AppManagerProvider appManagerProvider;
  // Apart from viewProvider, which always returns the builder's view, the Provider fields below
  // are DoubleCheck wrappers. The first get() builds the object, and every later get() on this
  // component returns that same instance.
  private Provider<CheckModel> checkModelProvider;
  private Provider<CheckContract.View2> viewProvider;
  private Provider<List<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean>> taskListProvider;
  private Provider<TaskExamineAdapter> checkAdapterProvider;
  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;
  private Provider<CheckPresenter> checkPresenterProvider;
  // Reachable only through the builder, which has already made sure appComponent and view are
  // non-null before initialize runs.
  private DaggerCheckActivityComponent(DaggerCheckActivityComponentBuilder builder) {
    initialize(builder);
  }
  // Returns an empty builder. Both appComponent(...) and view(...) must be called before build(),
  // or build() throws.
  public static CheckComponent.Builder newBuilder() {
    return new DaggerCheckActivityComponentBuilder();
  }
  // Order matters here. Each factory captures the provider field values at the moment it is
  // created. A provider must therefore be assigned before any factory that takes it, or that
  // factory receives null.
  @SuppressWarnings("unchecked")
  private void initialize(final DaggerCheckActivityComponentBuilder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.checkModelProvider =
      DoubleCheck.provider(
          CheckModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory returns the builder's view on every get(). The adapter, presenter and layout
    // manager factories all receive this one provider, so they share a single view.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider=new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider=new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider=new AppManagerProvider(builder.appComponent);
    this.taskListProvider = DoubleCheck.provider(TaskExamineListFactory.create());
    // Relies on viewProvider and taskListProvider being assigned above.
    this.checkAdapterProvider =
        DoubleCheck.provider(
            TaskExamineAdapterFactory.create(viewProvider, taskListProvider));
    // The model provider is passed raw, which is why the class suppresses rawtypes and unchecked
    // warnings. The presenter receives taskListProvider and checkAdapterProvider themselves, the
    // same cached providers the adapter and the activity use.
    this.checkPresenterProvider =
            DoubleCheck.provider(
                    CheckPresenterFactory.create(
                    (Provider) checkModelProvider,
                            viewProvider,
                            rxErrorHandlerProvider,
                            applicationProvider,
                            imageLoaderProvider,
                            appManagerProvider,
                            taskListProvider,
                            checkAdapterProvider));
    // Only viewProvider has to be assigned before this point. Nothing else reads
    // layoutManagerProvider during initialize.
    this.layoutManagerProvider =
        DoubleCheck.provider(TaskExamineLayoutManagerFactory.create(viewProvider));
  }

  // Injecting a second activity with the same component gives it the same presenter, adapter and
  // layout manager, because all three are cached. Build a new component for each activity that
  // needs its own.
  @Override
  public void inject(CheckActivity activity) {
    injectCheckActivity(activity);
  }
  // Sets the presenter through the shared base-activity injector, then the layout manager and
  // adapter through the CheckActivity injector. Any of the three that is not built yet is created
  // by its get() here.
  @CanIgnoreReturnValue
  private CheckActivity injectCheckActivity(CheckActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance, checkPresenterProvider.get());
    CheckActivityMembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    CheckActivityMembersInjector.injectAdapter(instance, checkAdapterProvider.get());
    return instance;
  }
  // Collects the two required inputs. Each setter rejects null at once with checkNotNull, and
  // build() rejects any input that was never set, so a component is only constructed with both
  // present.
  private static final class DaggerCheckActivityComponentBuilder implements CheckComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;
    private CheckContract.View2 view;
    @Override
    public DaggerCheckActivityComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DaggerCheckActivityComponentBuilder view(CheckContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CheckComponent build() {
      // Example: newBuilder().view(v).build() with no appComponent throws IllegalStateException
      // naming the AppComponent class, before view is even checked.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName()+ " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(CheckContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerCheckActivityComponent(this);
    }
  }
  // Adapts one AppComponent accessor to a Provider. get() asks the AppComponent each time and
  // throws NullPointerException with the message below if the accessor returns null. The five
  // provider classes after it follow the same pattern.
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
  // Feeds the model factory together with the repository manager and Application providers.
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }
  private static class ApplicationProvider implements  Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
              appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
  // Used only by the presenter factory; it is not needed for the model.
  private static class ImageLoaderProvider implements  Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(
              appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }
  private static class RxErrorHandlerProvider implements  Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
              appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
  // Serves the AppManager handed to the presenter factory. Like the others, it re-reads the
  // AppComponent on each get() instead of caching.
  private static class AppManagerProvider implements  Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
              appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
