/*
 * Hooks startup steps into the framework's application lifecycle. attachBaseContext installs
 * MultiDex. onCreate runs outside the heap-analysis process and stores a disabled RefWatcher in
 * the app component's extras, where the fragment callback in GlobalConfiguration later reads it by
 * the RefWatcher class name.
 */
package com.veldezo.neighbour.cloud.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.utils.ArmsUtils;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

/**
 * ================================================
 * 展示 {@link AppLifecycles} 的用法
 *
 * ================================================
 */
public class AppLifecycle implements AppLifecycles {
    @Override
    public void onCreate(@NonNull Application application) {
        // Because of this early return, the RefWatcher extras entry is never written in that
        // process.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        // The key is the RefWatcher class name, and GlobalConfiguration's fragment callback reads
        // the watcher back under that same key, so storing a real watcher here would turn fragment
        // checks on without changing that callback.
        ArmsUtils.obtainAppComponentFromContext(application).extras().put(RefWatcher.class.getName(), RefWatcher.DISABLED);//存入一个不做检测的 RefWatcher, 即关闭内存泄漏检测
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        // This runs in attachBaseContext so that the secondary dex files can be loaded before
        // onCreate and before any class that lives in them.
        MultiDex.install(base);
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }

}
