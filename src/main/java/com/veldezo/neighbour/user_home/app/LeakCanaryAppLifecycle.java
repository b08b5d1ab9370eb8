package com.veldezo.neighbour.user_home.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

public class LeakCanaryAppLifecycle implements AppLifecycles {
    @Override
    public void attachBaseContext(@NonNull Context context) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        // Anything added to this method must go after this check, so that it runs only outside the
        // heap-analysis process.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
