/*
 * Builds the dependencies for three system-message screens (the message list, message detail and
 * system settings activities) from an AppComponent and a View2. Each inject call constructs a
 * fresh SystemSettingModel and SystemSettingPresenter by constructor plus field injection, pulling
 * services from the AppComponent each time. The message list, adapter and layout manager, by
 * contrast, are memoized per component, so every presenter and the list activity share one adapter
 * and one list. The Builder must receive both inputs before build(). initialize then stores them
 * and wires the memoized providers.
 */
package com.veldezo.neighbour.merchant_my.component;

import android.support.v7.widget.RecyclerView;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.veldezo.neighbour.merchant_my.di.SystemMsgAdapterFactory;
import com.veldezo.neighbour.merchant_my.di.SystemMsgLayoutManagerFactory;
import com.veldezo.neighbour.merchant_my.di.SystemMsgListFactory;
import com.veldezo.neighbour.merchant_my.mvp.contract.SystemSettingContract;
import com.veldezo.neighbour.merchant_my.mvp.model.SystemSettingModel;
import com.veldezo.neighbour.merchant_my.mvp.model.SystemSettingModelFactory;
import com.veldezo.neighbour.merchant_my.mvp.model.SystemSettingModelMembersInjector;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.SystemMsg;
import com.veldezo.neighbour.merchant_my.mvp.presenter.SystemSettingPresenter;
import com.veldezo.neighbour.merchant_my.mvp.presenter.SystemSettingPresenter_Factory;
import com.veldezo.neighbour.merchant_my.mvp.presenter.SystemSettingPresenter_MembersInjector;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.SystemMsgAdapter;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.SystemMsgActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.SystemMsgActivityMembersInjector;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.SystemMsgDetailActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.SystemSettingActivity;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonres.base.MyBaseActivity_MembersInjector;

public final class DaggerSystemMsgComponent implements SystemMsgComponent {
  private com.jess.arms.di.component.AppComponent appComponent;

  private SystemSettingContract.View2 view;

  /**
   * Not cached: every call asks the AppComponent for the repository manager and creates a new
   * model, then fills in its Gson and Application fields. A null from any accessor throws a
   * NullPointerException.
   */
  private SystemSettingModel systemSettingModel() {
    return injectSystemSettingModel(
        SystemSettingModelFactory.newInstance(
            Preconditions.checkNotNull(
                appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method")));
  }

  @CanIgnoreReturnValue
  private SystemSettingModel injectSystemSettingModel(SystemSettingModel instance) {
    SystemSettingModelMembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(),
            "Cannot return null from a non-@Nullable component method"));
    SystemSettingModelMembersInjector.injectApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Builds a new presenter on each call, from a new model and the stored view. The three
   * activities therefore never share a presenter, and one activity injected twice gets two
   * presenters.
   */
  private SystemSettingPresenter systemSettingPresenter() {
    return injectSystemSettingPresenter(
        SystemSettingPresenter_Factory.newInstance(
            this.systemSettingModel(), this.view));
  }

  private Provider<SystemSettingContract.View2> viewProvider;

  private Provider<List<SystemMsg.DataBean.SysMesDtosBean>> messageListProvider;

  private Provider<SystemMsgAdapter> adapterProvider;

  @CanIgnoreReturnValue
  private SystemSettingPresenter injectSystemSettingPresenter(SystemSettingPresenter instance) {
    SystemSettingPresenter_MembersInjector.injectErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    SystemSettingPresenter_MembersInjector.injectApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
    SystemSettingPresenter_MembersInjector.injectImageLoader(
        instance,
        Preconditions.checkNotNull(
            appComponent.imageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    SystemSettingPresenter_MembersInjector.injectAppManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.appManager(),
            "Cannot return null from a non-@Nullable component method"));
    // These two come from memoized providers, so every presenter built by this component holds the
    // same adapter and the same message list instance. The adapter's factory was given that same
    // list provider.
    SystemSettingPresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
    SystemSettingPresenter_MembersInjector.injectMessages(
        instance, messageListProvider.get());
    return instance;
  }

  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private DaggerSystemMsgComponent(Builder builder) {
    initialize(builder);
  }

  public static SystemMsgComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SystemMsgActivity activity) {
    injectSystemMsgActivity(activity);
  }

  @Override
  public void inject(SystemMsgDetailActivity activity) {
    injectSystemMsgDetailActivity(activity);
  }

  @Override
  public void inject(SystemSettingActivity activity) {
    injectSystemSettingActivity(activity);
  }

  @CanIgnoreReturnValue
  private SystemMsgActivity injectSystemMsgActivity(SystemMsgActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(
        instance, systemSettingPresenter());
    // Called after the presenter is built, but adapterProvider is memoized, so the activity
    // receives the very adapter the presenter just got. The list screen and its presenter
    // therefore work on one adapter.
    SystemMsgActivityMembersInjector.injectAdapter(instance, adapterProvider.get());
    SystemMsgActivityMembersInjector.injectLayoutManager(
        instance, layoutManagerProvider.get());
    return instance;
  }

  /**
   * The detail and settings activities get only a presenter, with no adapter or layout manager.
   */
  @CanIgnoreReturnValue
  private SystemMsgDetailActivity injectSystemMsgDetailActivity(SystemMsgDetailActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(
        instance, systemSettingPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SystemSettingActivity injectSystemSettingActivity(SystemSettingActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(
        instance, systemSettingPresenter());
    return instance;
  }

  /**
   * appComponent and view are stored directly because the uncached model and presenter methods
   * read them on every injection, while viewProvider wraps the same view for the memoized
   * factories. The list provider must be created before the adapter provider, and the view
   * provider before the adapter and layout manager providers, because those factories capture
   * them.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
    this.viewProvider = InstanceFactory.create(builder.view);
    this.messageListProvider = DoubleCheck.provider(SystemMsgListFactory.create());
    this.adapterProvider =
        DoubleCheck.provider(
            SystemMsgAdapterFactory.create(viewProvider, messageListProvider));
    this.layoutManagerProvider =
        DoubleCheck.provider(SystemMsgLayoutManagerFactory.create(viewProvider));
  }

  private static final class Builder implements SystemMsgComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private SystemSettingContract.View2 view;

    /**
     * Rejects null at once with a NullPointerException, so build() can only fail because a setter
     * was never called.
     */
    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SystemSettingContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SystemMsgComponent build() {
      // AppComponent is checked before the view, so if both are missing the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SystemSettingContract.View2.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerSystemMsgComponent(this);
    }
  }
}
