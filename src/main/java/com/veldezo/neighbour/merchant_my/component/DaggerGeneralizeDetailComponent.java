/*
 * Injects GeneralizeDetailActivity with a presenter, a RecyclerView layout manager and an
 * ImageAdapter. After builder() receives an AppComponent and a MyGeneralizeContract.View2 and
 * build() succeeds, initialize sets up cached providers for the model, the image list, the adapter
 * and the layout manager, each built once per component. The presenter is not cached. Every inject
 * call constructs a new one from the cached model and the stored view. It then fills the
 * presenter's remaining members straight from the AppComponent, plus the cached image list and
 * adapter, so the activity and its presenter hold the same adapter object.
 */
package com.veldezo.neighbour.merchant_my.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.veldezo.neighbour.merchant_my.di.TaskDetailsAdapterFactory;
import com.veldezo.neighbour.merchant_my.di.TaskDetailsImageListFactory;
import com.veldezo.neighbour.merchant_my.di.TaskDetailsLayoutManagerFactory;
import com.veldezo.neighbour.merchant_my.mvp.contract.MyGeneralizeContract;
import com.veldezo.neighbour.merchant_my.mvp.model.MyGeneralizeModel;
import com.veldezo.neighbour.merchant_my.mvp.model.MyGeneralizeModelFactory;
import com.veldezo.neighbour.merchant_my.mvp.presenter.GeneralizeDetailPresenter;
import com.veldezo.neighbour.merchant_my.mvp.presenter.GeneralizeDetailPresenterFactory;
import com.veldezo.neighbour.merchant_my.mvp.presenter.GeneralizeDetailPresenterInjector;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.GeneralizeDetailActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.GeneralizeDetailActivityMembersInjector;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.ImageAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonres.base.MyBaseActivity_MembersInjector;
import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;

/**
 * Dagger implementation of {@link GeneralizeDetailComponent}, injecting a new presenter, the layout manager
 * and the image adapter into {@link GeneralizeDetailActivity}.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerGeneralizeDetailComponent implements GeneralizeDetailComponent {
  // Cached model. Every new presenter is handed this one instance.
  private Provider<MyGeneralizeModel> myGeneralizeModelProvider;

  private Provider<MyGeneralizeContract.View2> viewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  // Kept so injectPresenter can call the AppComponent accessors directly instead of going through
  // Provider wrappers.
  private com.jess.arms.di.component.AppComponent appComponent;

  // The builder's view, passed directly to the presenter factory. viewProvider wraps the same
  // object for the adapter and layout manager factories.
  private MyGeneralizeContract.View2 view;
  // Cached list. Its provider goes to the adapter factory, and each presenter receives the list
  // through injectImageList.
  private Provider<List<TaskDetailsBean.DataBean.CloudImageDOSBean>> taskImageListProvider;
  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;
  private Provider<ImageAdapter> adapterProvider;

  private DaggerGeneralizeDetailComponent(DaggerGeneralizeDetailComponentBuilder builder) {
    initialize(builder);
  }

  public static GeneralizeDetailComponent.Builder builder() {
    return new DaggerGeneralizeDetailComponentBuilder();
  }

  // Calls get() on the model provider, so the first presenter triggers creation of the model.
  // Example: injecting two activities yields two presenters that share one model, one image list
  // and one adapter.
  private GeneralizeDetailPresenter getGeneralizeDetailPresenter() {
    return injectPresenter(
        GeneralizeDetailPresenterFactory.newInstance(
            myGeneralizeModelProvider.get(), view));
  }

  // appComponent and view must be stored here because getGeneralizeDetailPresenter and
  // injectPresenter read those fields. viewProvider and taskImageListProvider must be assigned
  // before the adapter factory is created, because it captures their current values. viewProvider
  // must also come before the layout manager factory.
  @SuppressWarnings("unchecked")
  private void initialize(final DaggerGeneralizeDetailComponentBuilder builder) {
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.myGeneralizeModelProvider =
        DoubleCheck.provider(
            MyGeneralizeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
    this.taskImageListProvider = DoubleCheck.provider(TaskDetailsImageListFactory.create());
    this.viewProvider =
        InstanceFactory.create(builder.view);
    this.adapterProvider = DoubleCheck.provider(TaskDetailsAdapterFactory.create(viewProvider, taskImageListProvider));
    this.layoutManagerProvider =
        DoubleCheck.provider(TaskDetailsLayoutManagerFactory.create(viewProvider));
  }

  // Each call builds a fresh presenter but reuses the cached layout manager and adapter, so two
  // activities injected from one component would share those two.
  @Override
  public void inject(GeneralizeDetailActivity activity) {
    injectGeneralizeDetailActivity(activity);
  }

  // The four app-level members are read fresh from the AppComponent for each presenter. If an
  // accessor returns null, NullPointerException is thrown, and the members already set stay on a
  // presenter that never reaches the activity.
  @CanIgnoreReturnValue
  private GeneralizeDetailPresenter injectPresenter(GeneralizeDetailPresenter instance) {
    GeneralizeDetailPresenterInjector.injectErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    GeneralizeDetailPresenterInjector.injectApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    GeneralizeDetailPresenterInjector.injectImageLoader(
        instance,
        Preconditions.checkNotNull(
            appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    GeneralizeDetailPresenterInjector.injectAppManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    // Both come from cached providers. The adapter here is the same object the activity receives
    // when it is injected.
    GeneralizeDetailPresenterInjector.injectImageList(instance,taskImageListProvider.get());
    GeneralizeDetailPresenterInjector.injectAdapter(instance,adapterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private GeneralizeDetailActivity injectGeneralizeDetailActivity(GeneralizeDetailActivity instance) {
    // The presenter is created and fully injected first, so the adapter already exists before the
    // activity's own adapter is set.
    MyBaseActivity_MembersInjector.injectMPresenter(instance, getGeneralizeDetailPresenter());
    GeneralizeDetailActivityMembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    // Returns the adapter already built while injecting the presenter, not a second one.
    GeneralizeDetailActivityMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  // Same contract as the other builders: each setter refuses null at once, and build() refuses
  // missing inputs.
  private static final class DaggerGeneralizeDetailComponentBuilder
      implements GeneralizeDetailComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private MyGeneralizeContract.View2 view;

    @Override
    public DaggerGeneralizeDetailComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DaggerGeneralizeDetailComponentBuilder view(
        MyGeneralizeContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public GeneralizeDetailComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            MyGeneralizeContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerGeneralizeDetailComponent(this);
    }
  }
  // These three providers feed only the model factory. The presenter's own members bypass them and
  // call the AppComponent directly.
  private static class ApplicationProvider implements Provider<Application> {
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
  // Refuses a null repository manager with NullPointerException on each get(), like the two
  // providers above.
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
