package com.veldezo.neighbour.merchant_find.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.a.b.n;
import com.jess.arms.b.e;

import java.util.List;

/**
 * Registers this module's hooks; only the lifecycle list receives an entry.
 */
public final class GlobalConfiguration implements e {

    public GlobalConfiguration() {

    }

    @Override
    public void a(Context context, n.a_2 builder) {


    }

    /**
     * Adds one AppLifecycleImpl per call, so calling this twice registers it twice.
     */
    @Override
    public void a(Context context, List<com.jess.arms.base.a.e> lifecycles) {

        lifecycles.add(new AppLifecycleImpl());
    }

    @Override
    public void b(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void c(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }

}
