// Stand-in for MVPArms' AppManager: keeps the live activities (fed by AppDelegate) and closes them.
package com.jess.arms.integration;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> mActivityList = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /** A copy of the live activities, oldest first. */
    private synchronized List<Activity> getActivityList() {
        return new ArrayList<>(mActivityList);
    }

    /** The most recently created activity that is not destroyed yet, or null. */
    public synchronized Activity getTopActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    /** Finishes every live activity. */
    public void killAll() {
        killAll(new Class<?>[0]);
    }

    /** Finishes every live activity whose class is not one of excludeActivityClasses. */
    public void killAll(Class<?>... excludeActivityClasses) {
        List<Class<?>> excluded = Arrays.asList(excludeActivityClasses);
        for (Activity activity : getActivityList()) {
            if (!excluded.contains(activity.getClass())) {
                removeActivity(activity);
                activity.finish();
            }
        }
    }
}
