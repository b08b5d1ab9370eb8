/*
 * Builds and holds the object graph for the two balance screens. initialize wraps each
 * AppComponent getter in an uncached provider and wraps the model, the two record lists, the two
 * adapters, the presenter and the layout manager in DoubleCheck. inject then hands those cached
 * objects to an activity. A caller must use builder(), set both appComponent and view, and call
 * build() before any inject. The first get() on a cached provider builds that object, and every
 * later get() on the same component returns it.
 */
package com.veldezo.neighbour.merchant_my.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.veldezo.neighbour.merchant_my.di.BalanceAdapterFactory;
import com.veldezo.neighbour.merchant_my.di.BalanceLayoutManagerFactory;
import com.veldezo.neighbour.merchant_my.di.BalanceRecordListFactory;
import com.veldezo.neighbour.merchant_my.di.WithdrawalAdapterFactory;
import com.veldezo.neighbour.merchant_my.di.WithdrawalListFactory;
import com.veldezo.neighbour.merchant_my.mvp.contract.MyBalanceContract;
import com.veldezo.neighbour.merchant_my.mvp.model.MyBalanceModel;
import com.veldezo.neighbour.merchant_my.mvp.model.MyBalanceModelFactory;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.BalanceDetail;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.DrawMoneyRecord;
import com.veldezo.neighbour.merchant_my.mvp.presenter.MyBalancePresenter;
import com.veldezo.neighbour.merchant_my.mvp.presenter.MyBalancePresenter_Factory;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.DrawMoneyRecordAdapter;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.DrawMoneyRecordActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.DrawMoneyRecordActivity_MembersInjector;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.TouchBalanceActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.TouchBalanceActivityMembersInjector;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonres.base.MyBaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements DrawMoneyRecordComponent and injects both DrawMoneyRecordActivity and
 * TouchBalanceActivity. Within one component instance both share one presenter, both adapters,
 * both lists and one layout manager.
 */
public final class DaggerDrawMoneyRecordComponent implements DrawMoneyRecordComponent {
  /**
   * Cached model, made from the repository manager, Gson and Application providers. The presenter
   * factory receives it through a raw Provider cast.
   */
  private Provider<MyBalanceModel> modelProvider;

  /**
   * Returns the exact view given to the Builder on every get(). The two adapter factories, the
   * layout manager factory and the presenter factory all read it, so every object built here works
   * against that one view.
   */
  private Provider<MyBalanceContract.View2> viewProvider;

  /**
   * This field and the five Provide* fields below hold plain wrappers, not DoubleCheck, so each
   * get() goes back to appComponent.
   */
  private ProvideGson gsonProvider;

  private ProvideApplication applicationProvider;

  private ProvideRepositoryManager repositoryManagerProvider;

  private ProvideRxErrorHandler rxErrorHandlerProvider;

  private ProvideImageLoader imageLoaderProvider;

  private ProvideAppManager appManagerProvider;

  /**
   * Balance history rows. Cached, so the list the presenter fills is the list the balance adapter
   * was built with.
   */
  private Provider<List<BalanceDetail.DataBean.CloudInvestRecodeDOSBean>>
      balanceDetailsProvider;

  /**
   * The balance history adapter, built from viewProvider and balanceDetailsProvider. Its static
   * type is only RecyclerView.Adapter.
   */
  private Provider<RecyclerView.Adapter> adapterProvider;

  /**
   * Withdrawal rows, cached, so the presenter and the withdrawal adapter hold one list.
   */
  private Provider<List<DrawMoneyRecord.DataBean.CloudWithdrawalDOSBean>>
      drawRecordsProvider;

  /**
   * The withdrawal adapter, typed as DrawMoneyRecordAdapter and built from viewProvider and
   * drawRecordsProvider.
   */
  private Provider<DrawMoneyRecordAdapter> drawRecordAdapterProvider;

  /**
   * Cached presenter; its factory receives ten of the providers above, in the order set in
   * initialize.
   */
  private Provider<MyBalancePresenter> presenterProvider;

  /**
   * Depends only on the view, so it stands apart from the presenter graph; it is first built when
   * an activity is injected.
   */
  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  /**
   * Private, so builder().build() is the only way in. build() has already checked both Builder
   * fields, so initialize sees a non-null appComponent and view.
   */
  private DaggerDrawMoneyRecordComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call starts a new Builder, and each built component owns its own cached presenter, lists
   * and adapters; two components never share them.
   */
  public static DrawMoneyRecordComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DrawMoneyRecordActivity activity) {
    injectDrawMoneyRecordActivity(activity);
  }

  /**
   * Gets the same presenter and layout manager as DrawMoneyRecordActivity, but the balance adapter
   * instead of the withdrawal adapter.
   */
  @Override
  public void inject(TouchBalanceActivity activity) {
    injectTouchBalanceActivity(activity);
  }

  @CanIgnoreReturnValue
  private DrawMoneyRecordActivity injectDrawMoneyRecordActivity(DrawMoneyRecordActivity instance) {
    // Cached: the first get() builds model, lists, adapters and presenter. TouchBalanceActivity
    // injected through the same component gets this same presenter.
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Cached, so both activities injected by one component receive the same LayoutManager object.
    DrawMoneyRecordActivity_MembersInjector.injectLayoutManager(
        instance, layoutManagerProvider.get());
    // The withdrawal adapter, the same instance the presenter holds.
    DrawMoneyRecordActivity_MembersInjector.injectAdapter(
        instance, drawRecordAdapterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TouchBalanceActivity injectTouchBalanceActivity(TouchBalanceActivity instance) {
    // Same cached presenter as DrawMoneyRecordActivity when both are injected by one component.
    MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    TouchBalanceActivityMembersInjector.injectLayoutManager(
        instance, layoutManagerProvider.get());
    // The balance adapter, typed only as RecyclerView.Adapter, and the same instance the presenter
    // holds.
    TouchBalanceActivityMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Setters may be called in any order and more than once; the last value wins.
   */
  private static final class Builder implements DrawMoneyRecordComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private MyBalanceContract.View2 view;

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // A null argument fails here with NullPointerException, so build() never sees it.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      // Returning this lets the setters chain before build().
      return this;
    }

    @Override
    public Builder view(MyBalanceContract.View2 view) {
      // A null view fails here as well, before build() runs.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DrawMoneyRecordComponent build() {
      // Only catches a setter that was never called.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MyBalanceContract.View2.class.getCanonicalName()
            + " must be set");
      }
      // The component reads both fields in initialize and keeps no reference to the Builder
      // afterwards.
      return new DaggerDrawMoneyRecordComponent(this);
    }
  }

  /**
   * Each factory keeps the provider references it is given. Every provider must be assigned before
   * the line that passes it on, or the factory captures null.
   */
  private void initialize(final Builder builder) {
    // The holder feeds only the model; appManagerProvider feeds only the presenter. They wrap
    // different appComponent methods with different types.
    this.repositoryManagerProvider =
        new ProvideRepositoryManager(builder.appComponent);
    this.gsonProvider = new ProvideGson(builder.appComponent);
    this.applicationProvider = new ProvideApplication(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            MyBalanceModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // build() already rejected a missing view, so this factory always holds a real view object.
    this.viewProvider = InstanceFactory.create(builder.view);
    // The error handler, image loader and app manager wrappers are passed only to the presenter
    // factory below.
    this.rxErrorHandlerProvider = new ProvideRxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new ProvideImageLoader(builder.appComponent);
    this.appManagerProvider = new ProvideAppManager(builder.appComponent);
    // The list is cached, so BalanceAdapterFactory and the presenter receive the same list object.
    this.balanceDetailsProvider = DoubleCheck.provider(BalanceRecordListFactory.create());
    this.adapterProvider =
        DoubleCheck.provider(BalanceAdapterFactory.create(viewProvider, balanceDetailsProvider));
    // Same rule for withdrawals: WithdrawalAdapterFactory and the presenter share one list.
    this.drawRecordsProvider = DoubleCheck.provider(WithdrawalListFactory.create());
    this.drawRecordAdapterProvider =
        DoubleCheck.provider(
            WithdrawalAdapterFactory.create(viewProvider, drawRecordsProvider));
    // Arguments must follow the order of MyBalancePresenter_Factory.create. The two adapter
    // providers and the two list providers sit in different positions, so keep their places.
    // Providers are only passed here; none is called.
    this.presenterProvider =
        DoubleCheck.provider(
            MyBalancePresenter_Factory.create(
                (Provider) modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                balanceDetailsProvider,
                adapterProvider,
                drawRecordAdapterProvider,
                drawRecordsProvider));
    // Assigned last because nothing else in this method depends on it.
    this.layoutManagerProvider =
        DoubleCheck.provider(BalanceLayoutManagerFactory.create(viewProvider));
  }

  /**
   * Each Provide* class asks appComponent again on every get() and caches nothing. A null result
   * becomes a NullPointerException with this message.
   */
  private static class ProvideGson implements Provider<Gson> {
    /**
     * The AppComponent handed over by the Builder; never null, since build() rejects a missing
     * one.
     */
    private final com.jess.arms.di.component.AppComponent appComponent;

    ProvideGson(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // Calls appComponent.gson() afresh each time, so the model factory gets whatever
      // AppComponent returns on that call.
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to both the model factory and the presenter factory; each get() calls
   * appComponent.application() again.
   */
  private static class ProvideApplication implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ProvideApplication(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed only to the model factory.
   */
  private static class ProvideRepositoryManager implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ProvideRepositoryManager(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed only to the presenter factory, as are the image loader and app manager providers.
   */
  private static class ProvideRxErrorHandler implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ProvideRxErrorHandler(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideImageLoader implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ProvideImageLoader(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps appComponent.appManager(); only the presenter factory receives it.
   */
  private static class ProvideAppManager implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ProvideAppManager(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
