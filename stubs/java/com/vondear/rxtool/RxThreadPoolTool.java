// Stand-in for RxTool's RxThreadPoolTool: a ScheduledExecutorService that runs delayed tasks.
package com.vondear.rxtool;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class RxThreadPoolTool {

    public enum Type {
        SingleThread
    }

    private final ScheduledExecutorService executor;

    /** Callers ask only for SingleThread, which has one thread whatever corePoolSize says. */
    public RxThreadPoolTool(Type type, int corePoolSize) {
        executor = Executors.newSingleThreadScheduledExecutor();
    }

    /** Runs command once after delay. */
    public ScheduledFuture<?> a(Runnable command, long delay, TimeUnit unit) {
        return executor.schedule(command, delay, unit);
    }

    /** Shuts the pool down; tasks already scheduled still run, new ones are refused. */
    public void a() {
        executor.shutdown();
    }
}
