/*
 * Framework configuration module that leaves the global options and the activity and fragment
 * callbacks untouched. It adds a single application lifecycle, the LeakCanary one, so its only
 * effect comes from that lifecycle's hooks.
 */
package com.veldezo.neighbour.merchant_msg.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // The lifecycle is appended to the shared list, so lifecycles that other modules add are
        // kept.
        LeakCanaryAppLifecycle leakCanaryAppLifecycle = new LeakCanaryAppLifecycle();
        lifecycles.add(leakCanaryAppLifecycle);
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }
}
