/*
 * Registers this module's settings with the framework's ConfigModule hooks. It adds no global
 * options and no extra activity or fragment callbacks, and contributes one application lifecycle
 * object.
 */
package com.veldezo.neighbour.user_home.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    /**
     * Empty body leaves the builder's existing options untouched.
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        //register more activityLifecycles
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        //register more fragmentLifecycles
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // A fresh LeakCanaryAppLifecycle is created on each call and appended, so entries already
        // in the list stay in place.
        lifecycles.add(new LeakCanaryAppLifecycle());
    }
}
