package com.veldezo.neighbour.merchant_home.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.a.b.n;
import com.jess.arms.b.e;

import java.util.List;

/**
 * Module configuration hook; of its four callbacks only the app lifecycle one adds anything.
 */
public final class GlobalConfiguration implements e {

    /**
     * 给框架提供一些配置参数
     */
    @Override
    public void a(Context context, n.a_2 builder) {
    }

    /**
     * 向框架中注入一些自定义的 AppLifecycles
     */
    @Override
    public void a(Context context, List<com.jess.arms.base.a.e> lifecycles) {
        // add appends, so lifecycles already in the list stay registered.
        lifecycles.add(new MerchantHomeAppLifecycle());
    }

    /**
     * 向框架中注入一些自定义的 Activity ActivityLifecycleCallbacks
     */
    @Override
    public void b(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    /**
     * 向框架中注入一些自定义的 Fragment FragmentLifecycleCallbacks
     */
    @Override
    public void c(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }


}
