// Stand-in for MVPArms' generated DaggerAppComponent: builds the app-wide objects by hand.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AppComponentImpl implements AppComponent {
    private final Application mApplication;
    private final Gson mGson = new Gson();
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader;
    private final Map<String, Object> mExtras = Collections.synchronizedMap(new HashMap<>());

    public AppComponentImpl(Application application, GlobalConfigModule config) {
        this.mApplication = application;
        this.mRepositoryManager = new RepositoryManager(config.getBaseUrl(), mGson);
        // Built with no response error listener, unlike MVPArms, where the RxErrorHandler gets the
        // listener set through GlobalConfigModule.
        this.mRxErrorHandler = new RxErrorHandler();
        this.mImageLoader = new ImageLoader(config.getImageLoaderStrategy());
    }

    @Override
    public Application application() {
        return mApplication;
    }

    @Override
    public AppManager appManager() {
        return AppManager.getAppManager();
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    @Override
    public Gson gson() {
        return mGson;
    }

    @Override
    public Map<String, Object> extras() {
        return mExtras;
    }
}
