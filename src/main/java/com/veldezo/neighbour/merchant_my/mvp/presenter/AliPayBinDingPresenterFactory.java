/*
 * Builds AliPayBinDingPresenter objects for a dagger object graph. The factory keeps six
 * providers, and get() hands them to createInstance. createInstance builds the presenter from the
 * model and view through its constructor, then sets the error handler, application, image loader
 * and app manager through AliPayBinDingPresenterMembersInjector. Those four fields are set only
 * after the constructor returns, so presenter code that runs during construction sees them unset.
 * create is a static route to the constructor.
 */
package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.veldezo.neighbour.merchant_my.mvp.contract.AliPayBinDingContract;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AliPayBinDingPresenterFactory
        implements Factory<AliPayBinDingPresenter> {
    private final Provider<AliPayBinDingContract.Model> modelProvider;

    private final Provider<AliPayBinDingContract.View2> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public AliPayBinDingPresenterFactory(Provider<AliPayBinDingContract.Model> modelProvider,
                                         Provider<AliPayBinDingContract.View2> viewProvider,
                                         Provider<RxErrorHandler> errorHandlerProvider,
                                         Provider<Application> applicationProvider,
                                         Provider<ImageLoader> imageLoaderProvider,
                                         Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public AliPayBinDingPresenter get() {
        // Every call builds a new presenter and asks each provider again, so whether collaborators
        // are shared between presenters depends on how those providers are scoped.
        return createInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Static, so a caller holding the providers can build a presenter without a factory instance;
     * it does the same work as get().
     */
    public static AliPayBinDingPresenter createInstance(Provider<AliPayBinDingContract.Model> modelProvider,
                                                        Provider<AliPayBinDingContract.View2> viewProvider,
                                                        Provider<RxErrorHandler> errorHandlerProvider,
                                                        Provider<Application> applicationProvider,
                                                        Provider<ImageLoader> imageLoaderProvider,
                                                        Provider<AppManager> appManagerProvider) {
        // Model and view are the only values the constructor receives; the other four fields are
        // still unset at this point.
        AliPayBinDingPresenter instance =
                new AliPayBinDingPresenter(modelProvider.get(), viewProvider.get());
        // These setters assign fields directly and check nothing, so whatever a provider returns,
        // null included, is stored in the presenter as it is.
        AliPayBinDingPresenterMembersInjector.injectErrorHandler(
                instance, errorHandlerProvider.get());
        AliPayBinDingPresenterMembersInjector.injectApplication(
                instance, applicationProvider.get());
        AliPayBinDingPresenterMembersInjector.injectImageLoader(
                instance, imageLoaderProvider.get());
        AliPayBinDingPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Only wraps the providers; none of them is queried until get() is called, so creating the
     * factory builds no presenter.
     */
    public static AliPayBinDingPresenterFactory create(Provider<AliPayBinDingContract.Model> modelProvider,
                                                       Provider<AliPayBinDingContract.View2>
                                                               viewProvider,
                                                       Provider<RxErrorHandler> errorHandlerProvider,
                                                       Provider<Application> applicationProvider,
                                                       Provider<ImageLoader> imageLoaderProvider,
                                                       Provider<AppManager> appManagerProvider) {
        return new AliPayBinDingPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
