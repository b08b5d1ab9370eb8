/*
 * Builds the graph for the Alipay binding screens. initialize wraps AppComponent getters in
 * uncached providers and builds a cached model and a cached presenter over them. Both inject
 * methods then place that presenter into an activity. The caller must go through builder(), set
 * appComponent and view, and call build(), since the constructor is private. Because the presenter
 * is cached per component, UpdateMyAliPayActivity and AliPayBinDingActivity injected by one
 * component share one presenter and the single view given to the Builder.
 */
package com.veldezo.neighbour.merchant_my.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.veldezo.neighbour.merchant_my.mvp.contract.AliPayBinDingContract;
import com.veldezo.neighbour.merchant_my.mvp.model.AliPayBinDingModel;
import com.veldezo.neighbour.merchant_my.mvp.model.AliPayBinDingModelFactory;
import com.veldezo.neighbour.merchant_my.mvp.presenter.AliPayBinDingPresenter;
import com.veldezo.neighbour.merchant_my.mvp.presenter.AliPayBinDingPresenterFactory;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.AliPayBinDingActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.UpdateMyAliPayActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Puts the AliPay binding presenter into UpdateMyAliPayActivity. The model and the presenter are
 * wrapped in DoubleCheck, so one component hands out a single presenter for its whole lifetime.
 */
public final class DaggerUpdateMyAliPayComponent implements UpdateMyAliPayComponent {
    /**
     * Cached model built from the repository manager, Gson and Application providers; only the
     * presenter factory consumes it.
     */
    private Provider<AliPayBinDingModel> modelProvider;

    /**
     * The view from the Builder; the presenter reports to this one view whichever activity it is
     * injected into.
     */
    private Provider<AliPayBinDingContract.View2> viewProvider;

    /**
     * The six fields from here to gsonProvider are created once in initialize, but they query
     * appComponent on every get().
     */
    private ErrorHandlerProvider errorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    private AppManagerProvider appManagerProvider;

    private GsonProvider gsonProvider;

    /**
     * Cached presenter, built on the first inject and reused for every later one.
     */
    private Provider<AliPayBinDingPresenter> presenterProvider;

    /**
     * Only Builder.build() calls this, and build() has already rejected a missing appComponent or
     * view, so initialize never receives nulls.
     */
    private DaggerUpdateMyAliPayComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Both appComponent and viewModule must be set before build(), or build() throws
     * IllegalStateException.
     */
    public static UpdateMyAliPayComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is assigned before any factory that takes it. Moving a factory call above the
     * field it uses would hand that factory a null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The repository manager, Gson and Application wrappers come first because the model
        // factory a few statements down takes all three.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck creates the model on the first get() and returns that same instance from
        // then on.
        this.modelProvider =
                DoubleCheck.provider(AliPayBinDingModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Always returns the exact view object that was passed to viewModule.
        this.viewProvider = InstanceFactory.create(builder.view);
        // These app-level providers cache nothing and ask appComponent again on every get(). A
        // null answer throws NullPointerException with the message shown in each provider.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The raw (Provider) cast skips the generic check on modelProvider. That unchecked
        // conversion is why this method carries @SuppressWarnings.
        this.presenterProvider =
                DoubleCheck.provider(
                        AliPayBinDingPresenterFactory.create(
                                (Provider) modelProvider,
                                viewProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    /**
     * Goes through the helper, which returns the instance, while the AliPayBinDingActivity
     * overload injects directly; both set only the presenter.
     */
    @Override
    public void inject(UpdateMyAliPayActivity activity) {
        injectUpdateMyAliPayActivity(activity);
    }

    /**
     * Uses presenterProvider.get(), so after one inject of either activity this returns the
     * existing presenter rather than a new one.
     */
    @Override
    public void inject(AliPayBinDingActivity activity) {
        MyBaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    @CanIgnoreReturnValue
    private UpdateMyAliPayActivity injectUpdateMyAliPayActivity(
            UpdateMyAliPayActivity instance) {
        // The first call builds the presenter, and the model with it. Every later inject through
        // this component, even into another activity, gets that same presenter.
        MyBaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        // The returned instance is the one passed in; inject discards it.
        return instance;
    }

    /**
     * Keeps appComponent and queries it on each get(), with no caching. The other nested providers
     * follow the same pattern.
     */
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

    /**
     * Reaches only the model factory; the presenter factory never receives the repository manager.
     */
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

    /**
     * Each setter rejects null right away with NullPointerException. build() then only catches a
     * setter that was never called.
     */
    private static final class Builder implements UpdateMyAliPayComponent.Builder {
        /**
         * Both fields stay null until their setter runs. build() checks appComponent before view,
         * so with both missing the AppComponent message is the one thrown.
         */
        private AliPayBinDingContract.View2 view;

        private com.jess.arms.di.component.AppComponent appComponent;

        /**
         * Private, so the static builder() is the only way to obtain one.
         */
        private Builder() {
        }

        @Override
        public UpdateMyAliPayComponent build() {
            // The message names the missing type by its canonical class name.
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(AliPayBinDingContract.View2.class.getCanonicalName() + " must be set");
            }
            // Passes itself to the private constructor, which reads both fields in initialize and
            // keeps no reference to the Builder.
            return new DaggerUpdateMyAliPayComponent(this);
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // Checked at once, so a null throws NullPointerException here rather than
            // IllegalStateException later in build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(AliPayBinDingContract.View2 view) {
            // Same immediate null check as appComponent; a second call replaces the earlier view.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Feeds only the presenter factory.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the model factory, alongside the repository manager and Application.
     */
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

    /**
     * Feeds only the presenter factory.
     */
    private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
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

    /**
     * Feeds only the presenter factory; each get() calls appComponent.appManager() again.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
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
