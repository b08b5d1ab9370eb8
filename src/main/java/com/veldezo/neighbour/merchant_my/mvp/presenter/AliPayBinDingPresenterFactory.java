package com.veldezo.neighbour.merchant_my.mvp.presenter;

import android.app.Application;

import a.a.b_2;
import com.jess.arms.b.d;
import com.jess.arms.http.imageloader.c;
import com.veldezo.neighbour.merchant_my.mvp.contract.AliPayBinDingContract;
import javax.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an AliPayBinDingPresenter from six providers. Each call to a() creates a new presenter
 * and asks every provider once.
 */
public final class AliPayBinDingPresenterFactory
        implements b_2<AliPayBinDingPresenter> {
    private final a_2<AliPayBinDingContract.Model> modelProvider;

    private final a_2<AliPayBinDingContract.View2> viewProvider;

    private final a_2<RxErrorHandler> errorHandlerProvider;

    private final a_2<Application> applicationProvider;

    private final a_2<c> imageLoaderProvider;

    private final a_2<d> appManagerProvider;

    public AliPayBinDingPresenterFactory(a_2<AliPayBinDingContract.Model> modelProvider,
                                         a_2<AliPayBinDingContract.View2> viewProvider,
                                         a_2<RxErrorHandler> errorHandlerProvider,
                                         a_2<Application> applicationProvider,
                                         a_2<c> imageLoaderProvider,
                                         a_2<d> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public AliPayBinDingPresenter a() {
        return createInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static AliPayBinDingPresenter createInstance(a_2<AliPayBinDingContract.Model> modelProvider,
                                                        a_2<AliPayBinDingContract.View2> viewProvider,
                                                        a_2<RxErrorHandler> errorHandlerProvider,
                                                        a_2<Application> applicationProvider,
                                                        a_2<c> imageLoaderProvider,
                                                        a_2<d> appManagerProvider) {
        // Only the model and the view reach the constructor. The other four fields are set after
        // it returns, so they are still unset while the constructor runs.
        AliPayBinDingPresenter instance =
                new AliPayBinDingPresenter(modelProvider.a(), viewProvider.a());
        // Each provider's a() is called once for each presenter, and no injection here depends on
        // another.
        AliPayBinDingPresenterMembersInjector.injectErrorHandler(
                instance, errorHandlerProvider.a());
        AliPayBinDingPresenterMembersInjector.injectApplication(
                instance, applicationProvider.a());
        AliPayBinDingPresenterMembersInjector.injectImageLoader(
                instance, imageLoaderProvider.a());
        AliPayBinDingPresenterMembersInjector.injectAppManager(instance, appManagerProvider.a());
        return instance;
    }

    /**
     * Only stores the providers. Nothing is resolved until a() is called.
     */
    public static AliPayBinDingPresenterFactory create(a_2<AliPayBinDingContract.Model> modelProvider,
                                                       a_2<AliPayBinDingContract.View2>
                                                               viewProvider,
                                                       a_2<RxErrorHandler> errorHandlerProvider,
                                                       a_2<Application> applicationProvider,
                                                       a_2<c> imageLoaderProvider,
                                                       a_2<d> appManagerProvider) {
        return new AliPayBinDingPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
