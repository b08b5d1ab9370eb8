/*
 * Plugs this module into the framework's configuration hooks: of the four hooks, only the
 * app-lifecycle one does anything, appending an AppLifecycleImpl to the list it receives, while
 * global options, activity callbacks and fragment callbacks are left unchanged.
 */
package com.veldezo.neighbour.merchant_find.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    public GlobalConfiguration() {

    }

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {


    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {

        // Appends rather than replaces, so lifecycles added to the list by other configuration
        // modules stay in it.
        lifecycles.add(new AppLifecycleImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }

}
