/*
 * Supplies the framework's global configuration. Retrofit services resolve against the base URL
 * from the public_base_url string resource, and images load through GlideImageLoader. It registers
 * AppLifecycle so that its startup steps run with the application. It adds no activity callbacks,
 * and it adds one fragment callback that passes every destroyed fragment to the RefWatcher held in
 * the app component's extras.
 */
package com.veldezo.neighbour.cloud.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.utils.ArmsUtils;
import com.squareup.leakcanary.RefWatcher;
import com.veldezo.neighbour.cloud.R;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.glideloader.GlideImageLoader;

/**
 * ================================================
 *
 * 全局配置信息
 *
 * ================================================
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // Relative paths in MerchantApi, such as users/login, resolve against this base URL, while
        // an absolute URL on an endpoint bypasses it.
        builder.baseurl(context.getString(R.string.public_base_url))
                .imageLoaderStrategy(new GlideImageLoader());
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {//注入一个 AppLifecycles 用来管理 App 的生命周期
        // AppLifecycle is where the RefWatcher read by the fragment callback below gets stored.
        lifecycles.add(new AppLifecycle());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {//注入 ActivityLifecycleCallbacks 用来管理 Activity 的生命周期

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {//注入 FragmentLifecycleCallbacks 用来管理 Fragment 的生命周期
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                ((RefWatcher)ArmsUtils.obtainAppComponentFromContext(f.getActivity()).extras().get(RefWatcher.class.getName())).watch(f);//检测 Fragment 对象
            }
        });
    }
}
