/*
 * Configuration hook the framework calls to collect options and lifecycle callbacks for this
 * module. Only injectAppLifecycle adds anything: it registers MerchantHomeAppLifecycle so
 * application lifecycle events reach this module.
 */
package com.veldezo.neighbour.merchant_home.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    /**
     * 给框架提供一些配置参数
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }

    /**
     * 向框架中注入一些自定义的 AppLifecycles
     */
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // Appends to the shared list rather than replacing it, so entries that other modules added
        // stay in place.
        lifecycles.add(new MerchantHomeAppLifecycle());
    }

    /**
     * 向框架中注入一些自定义的 Activity ActivityLifecycleCallbacks
     */
    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    /**
     * 向框架中注入一些自定义的 Fragment FragmentLifecycleCallbacks
     */
    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }


}
