/*
 * Dagger component that wires CheckApplyActivity. The constructor builds every provider graph
 * once, wrapping each provider in DoubleCheck so it yields a single instance per component. inject
 * then gives the activity its presenter, layout manager and adapter from those providers. The list
 * of enrollments is shared, so the presenter's changes are seen by the adapter. The Builder needs
 * the app component and the view before build.
 */
package com.veldezo.neighbour.merchant_my.component;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.veldezo.neighbour.merchant_my.di.TaskEnrollAdapterFactory;
import com.veldezo.neighbour.merchant_my.di.TaskEnrollLayoutManagerFactory;
import com.veldezo.neighbour.merchant_my.di.TaskEnrollListFactory;
import com.veldezo.neighbour.merchant_my.mvp.contract.CheckApplyContract;
import com.veldezo.neighbour.merchant_my.mvp.model.CheckApplyModelFactory;
import com.veldezo.neighbour.merchant_my.mvp.presenter.CheckApplyPresenter;
import com.veldezo.neighbour.merchant_my.mvp.presenter.CheckApplyPresenterFactory;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.CheckApplyActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.CheckApplyActivityMembersInjector;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.TaskEnrollAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonres.base.MyBaseActivity_MembersInjector;
import me.jessyan.armscomponent.commonres.model.entity.TaskEnrollBean;

/**
 * Wires CheckApplyActivity: one list shared by the adapter and the presenter, as in the task
 * review component.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerCheckApplyComponent implements CheckApplyComponent {
  private final Provider<CheckApplyPresenter> presenterProvider;
  private final Provider<TaskEnrollAdapter> adapterProvider;
  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private DaggerCheckApplyComponent(AppComponent appComponent, CheckApplyContract.CheckApplyView view) {
    // InstanceFactory hands out the given view itself, so every consumer gets the same object.
    Provider<CheckApplyContract.CheckApplyView> viewProvider = InstanceFactory.create(view);
    // DoubleCheck makes this one list per component; both the adapter and the presenter receive
    // this same provider, and therefore the same list.
    Provider<List<TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean>> listProvider =
        DoubleCheck.provider(TaskEnrollListFactory.create());
    adapterProvider = DoubleCheck.provider(TaskEnrollAdapterFactory.create(viewProvider, listProvider));
    // The model is also made single through DoubleCheck. The raw Provider cast lets it pass where
    // the presenter factory expects the contract type, and the app component's methods are passed
    // as providers through method references.
    presenterProvider = DoubleCheck.provider(CheckApplyPresenterFactory.create(
        (Provider) DoubleCheck.provider(CheckApplyModelFactory.create(
            appComponent::repositoryManager, appComponent::gson, appComponent::application)),
        viewProvider, appComponent::rxErrorHandler, appComponent::application,
        appComponent::imageLoader, appComponent::appManager, listProvider, adapterProvider));
    layoutManagerProvider = DoubleCheck.provider(TaskEnrollLayoutManagerFactory.create(viewProvider));
  }

  public static CheckApplyComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CheckApplyActivity activity) {
    // Each provider returns its one cached instance, so injecting the same activity twice gives it
    // the same presenter, layout manager and adapter.
    MyBaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    CheckApplyActivityMembersInjector.injectLayoutManager(activity, layoutManagerProvider.get());
    CheckApplyActivityMembersInjector.injectAdapter(activity, adapterProvider.get());
  }

  // Each setter rejects null through checkNotNull, so a field is still null at build only if its
  // setter was never called.
  private static final class Builder implements CheckApplyComponent.Builder {
    private AppComponent appComponent;
    private CheckApplyContract.CheckApplyView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(CheckApplyContract.CheckApplyView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CheckApplyComponent build() {
      // Failing here, before any provider is built, means a half-set builder never produces a
      // component.
      if (appComponent == null || view == null) {
        throw new IllegalStateException("appComponent and view must be set");
      }
      return new DaggerCheckApplyComponent(appComponent, view);
    }
  }
}
