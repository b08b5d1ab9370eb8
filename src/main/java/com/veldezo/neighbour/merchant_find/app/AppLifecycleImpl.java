package com.veldezo.neighbour.merchant_find.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.base.a.e;
import com.squareup.leakcanary.LeakCanary;

public class AppLifecycleImpl implements e{
    @Override
    public void a(@NonNull Application application) {
        // Any setup added to this method belongs after this check, or it will also run in the heap
        // analysis process.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
    }

    @Override
    public void a(@NonNull Context context) {

    }

    @Override
    public void b(@NonNull Application application) {

    }
}
