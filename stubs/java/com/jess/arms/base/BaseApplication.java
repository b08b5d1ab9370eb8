// Stand-in for MVPArms' BaseApplication: forwards the Application lifecycle to AppDelegate.
package com.jess.arms.base;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.di.component.AppComponent;

public class BaseApplication extends Application implements App {
    private AppDelegate mAppDelegate;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (mAppDelegate == null) {
            mAppDelegate = new AppDelegate();
        }
        mAppDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (mAppDelegate != null) {
            mAppDelegate.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mAppDelegate != null) {
            mAppDelegate.onTerminate(this);
        }
    }

    @Override
    public AppComponent getAppComponent() {
        // This also throws while the component is unbuilt; the real class checks only the delegate
        // and throws NullPointerException.
        if (mAppDelegate == null || mAppDelegate.getAppComponent() == null) {
            throw new IllegalStateException("AppComponent is built in Application.onCreate; it is not ready yet");
        }
        return mAppDelegate.getAppComponent();
    }
}
