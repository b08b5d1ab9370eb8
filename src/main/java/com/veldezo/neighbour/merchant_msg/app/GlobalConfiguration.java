package com.veldezo.neighbour.merchant_msg.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.a.b.n;
import com.jess.arms.b.e;

import java.util.List;

/**
 * Module configuration whose only effect is registering the LeakCanary app lifecycle. The other
 * hooks leave their lists untouched.
 */
public final class GlobalConfiguration implements e {

    @Override
    public void a(Context context, n.a_2 builder) {

    }

    @Override
    public void a(Context context, List<com.jess.arms.base.a.e> lifecycles) {
        // A new instance is added on every call, so calling this twice registers it twice.
        LeakCanaryAppLifecycle leakCanaryAppLifecycle = new LeakCanaryAppLifecycle();
        lifecycles.add(leakCanaryAppLifecycle);
    }

    @Override
    public void b(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void c(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }
}
