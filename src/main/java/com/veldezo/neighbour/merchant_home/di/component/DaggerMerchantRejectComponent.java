/*
 * Dependency graph for the reject screen. The builder takes the app component and a
 * RejectCauseContract.View2, and initialize wires the providers in dependency order.
 * injectActivity then sets the presenter, layout manager and adapter on MerchantRejectActivity.
 * Gson, Application, repository manager, error handler, image loader and app manager are read from
 * the app component on each request. The model, cause list, adapter, presenter and layout manager
 * are created once per component, and the adapter and presenter are given the same cause list
 * object.
 */
package com.veldezo.neighbour.merchant_home.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.veldezo.neighbour.merchant_home.di.module.RejectCauseAdapterFactory;
import com.veldezo.neighbour.merchant_home.di.module.RejectCauseLayoutManagerFactory;
import com.veldezo.neighbour.merchant_home.di.module.RejectCauseListFactory;
import com.veldezo.neighbour.merchant_home.mvp.contract.RejectCauseContract;
import com.veldezo.neighbour.merchant_home.mvp.model.MerchantRejectModel;
import com.veldezo.neighbour.merchant_home.mvp.model.MerchantRejectModelFactory;
import com.veldezo.neighbour.merchant_home.mvp.presenter.MerchantRejectPresenter;
import com.veldezo.neighbour.merchant_home.mvp.presenter.MerchantRejectPresenterFactory;
import com.veldezo.neighbour.merchant_home.mvp.ui.activity.MerchantRejectActivity;
import com.veldezo.neighbour.merchant_home.mvp.ui.activity.MerchantRejectActivityMembersInjector;

import java.util.List;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity_MembersInjector;
import me.jessyan.armscomponent.commonres.model.entity.CloudSysCauseBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMerchantRejectComponent implements RejectComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Built on first get() and reused for the lifetime of this component.
   */
  private javax.inject.Provider<MerchantRejectModel> modelProvider;

  private javax.inject.Provider<RejectCauseContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * A single list per component, shared by the adapter and the presenter.
   */
  private javax.inject.Provider<List<CloudSysCauseBean.DataBean>> causeListProvider;

  /**
   * Typed as a plain RecyclerView.Adapter, so the activity and presenter receive it through that
   * base type only.
   */
  private javax.inject.Provider<RecyclerView.Adapter> adapterProvider;

  private javax.inject.Provider<MerchantRejectPresenter> presenterProvider;

  private javax.inject.Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  /**
   * Private, so instances only come from Builder.build() after both inputs are checked.
   */
  private DaggerMerchantRejectComponent(Builder builder) {
    initialize(builder);
  }

  public static RejectComponent.Builder builder() {
    return new Builder();
  }

  @CanIgnoreReturnValue
  private MerchantRejectActivity injectMerchantRejectActivity(MerchantRejectActivity instance) {
    // Puts the presenter into the field declared by the base activity. Because the provider caches
    // it, a second injectActivity on this component gets the same presenter.
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MerchantRejectActivityMembersInjector.setLayoutManager(instance, layoutManagerProvider.get());
    MerchantRejectActivityMembersInjector.setAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Order matters: the repository manager, Gson and Application providers exist before the model
   * factory that needs them. The view and cause list come before the adapter, the adapter and
   * cause list before the presenter, and the view before the layout manager.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model is created once, on first get(), from the three providers above, and is reused
    // afterwards.
    this.modelProvider =
        dagger.internal.DoubleCheck
            .provider(
                MerchantRejectModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Always returns the exact view object passed to the builder.
    this.viewProvider = dagger.internal.InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.causeListProvider = dagger.internal.DoubleCheck.provider(RejectCauseListFactory.create());
    this.adapterProvider =
        dagger.internal.DoubleCheck.provider(RejectCauseAdapterFactory.create(viewProvider, causeListProvider));
    // The presenter receives the same adapter and cause list providers that the activity's adapter
    // comes from, so both work on one list object.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            MerchantRejectPresenterFactory.create(
                (javax.inject.Provider) modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                adapterProvider,
                causeListProvider));
    // Built from the view and shared by every activity this component injects.
    this.layoutManagerProvider = dagger.internal.DoubleCheck.provider(RejectCauseLayoutManagerFactory.create(viewProvider));
  }

  @Override
  public void injectActivity(MerchantRejectActivity activity) {
    injectMerchantRejectActivity(activity);
  }

  /**
   * Each setter rejects null with NullPointerException. build() throws IllegalStateException
   * naming the missing type if either input was never set.
   */
  private static final class Builder implements RejectComponent.Builder {
    private AppComponent appComponent;

    private RejectCauseContract.View2 view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(RejectCauseContract.View2 view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public RejectComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        // Example: builder().appComponent(c).build() without a view fails here, and the message
        // starts with View2's canonical class name.
        throw new IllegalStateException(RejectCauseContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerMerchantRejectComponent(this);
    }
  }

  /**
   * Holds only the app component and calls repositoryManager() again on every get(), so no value
   * is kept. The other provider classes below follow the same pattern for their own app component
   * method.
   */
  private static class RepositoryManagerProvider implements javax.inject.Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the app component becomes NullPointerException with this message when the
      // value is requested.
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements javax.inject.Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // Read anew on each get(); only the cached model keeps the Gson instance it received when it
      // was created.
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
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

  private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      // The presenter receives the image loader through this provider when the presenter is first
      // built.
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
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
}
