/*
 * Application-level lifecycle hooks for the module, registered through GlobalConfiguration.
 * onCreate returns at once in the LeakCanary analyzer process, and the other two hooks do nothing.
 */
package com.veldezo.neighbour.merchant_home.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

public class MerchantHomeAppLifecycle implements AppLifecycles {

    @Override
    public void onCreate(@NonNull Application application) {
        // 这里实现 Application#onCreate 中的一些逻辑代码
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // Returning here keeps any setup added after this check out of the separate process
            // that LeakCanary uses for heap analysis.
            return;
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        // 这里实现 Application#onTerminate 中的一些逻辑代码
    }

    @Override
    public void attachBaseContext(@NonNull Context context) {
    }
}
