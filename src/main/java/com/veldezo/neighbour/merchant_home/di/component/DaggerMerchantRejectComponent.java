package com.veldezo.neighbour.merchant_home.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.a.a.a_2;
import com.jess.arms.b.i;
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

/**
 * Component injecting MerchantRejectActivity. Every provider is created once in initialize from
 * appComponent and the view.
 */
public final class DaggerMerchantRejectComponent implements RejectComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private javax.a.a_2<MerchantRejectModel> modelProvider;

  private javax.a.a_2<RejectCauseContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private javax.a.a_2<List<CloudSysCauseBean.DataBean>> causeListProvider;

  private javax.a.a_2<RecyclerView.Adapter> adapterProvider;

  private javax.a.a_2<MerchantRejectPresenter> presenterProvider;

  private javax.a.a_2<RecyclerView.LayoutManager> layoutManagerProvider;

  private DaggerMerchantRejectComponent(Builder builder) {
    initialize(builder);
  }

  public static RejectComponent.Builder builder() {
    return new Builder();
  }

  @CanIgnoreReturnValue
  private MerchantRejectActivity injectMerchantRejectActivity(MerchantRejectActivity instance) {
    // The presenter is set through the shared base activity injector. The layout manager and the
    // adapter are set through the activity's own injector.
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.a());
    MerchantRejectActivityMembersInjector.setLayoutManager(instance, layoutManagerProvider.a());
    MerchantRejectActivityMembersInjector.setAdapter(instance, adapterProvider.a());
    return instance;
  }

  private void initialize(final Builder builder) {
    // Same ordering rule as elsewhere: the model needs the repository, Gson and application
    // providers, so those three are assigned first.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        a.a.a_2
            .a_6(
                MerchantRejectModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Must come before the adapter, presenter and layout manager lines, which all take
    // viewProvider.
    this.viewProvider = a.a.c.a(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.causeListProvider = a.a.a_2.a_6(RejectCauseListFactory.create());
    // Typed as plain RecyclerView.Adapter, so the activity and presenter receive it without a more
    // specific type.
    this.adapterProvider =
        a.a.a_2.a_6(RejectCauseAdapterFactory.create(viewProvider, causeListProvider));
    // The presenter takes eight providers, including the same adapter and cause list providers
    // built above. All are assigned before this line.
    this.presenterProvider =
        a.a.a_2.a_6(
            MerchantRejectPresenterFactory.create(
                (javax.a.a_2) modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                adapterProvider,
                causeListProvider));
    this.layoutManagerProvider = a.a.a_2.a_6(RejectCauseLayoutManagerFactory.create(viewProvider));
  }

  @Override
  public void injectActivity(MerchantRejectActivity activity) {
    injectMerchantRejectActivity(activity);
  }

  private static final class Builder implements RejectComponent.Builder {
    private a_2 appComponent;

    private RejectCauseContract.View2 view;

    @Override
    public Builder appComponent(a_2 appComponent) {
      this.appComponent = a.a.e.a(appComponent);
      return this;
    }

    @Override
    public Builder view(RejectCauseContract.View2 view) {
      this.view = a.a.e.a(view);
      return this;
    }

    @Override
    public RejectComponent build() {
      // Both inputs are required. Each missing one raises IllegalStateException naming its type
      // before any provider is built.
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(RejectCauseContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerMerchantRejectComponent(this);
    }
  }

  /**
   * Like the other nested providers below, this one stores only appComponent and reads from it
   * again on each call.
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

  private static class GsonProvider implements javax.a.a_2<Gson> {
    private final a_2 appComponent;

    GsonProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson a() {
      return a.a.e.a(
          appComponent.a_6(), "Cannot return null from a non-@Nullable component method");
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

  private static class ImageLoaderProvider implements javax.a.a_2<com.jess.arms.http.imageloader.c> {
    private final a_2 appComponent;

    ImageLoaderProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.c a() {
      return a.a.e.a(
          appComponent.a_11(), "Cannot return null from a non-@Nullable component method");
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
}
