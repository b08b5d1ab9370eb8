// Stand-in for ShareSDK's Platform: a sign-in platform; none can be reached from this build, so sign-in always fails.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {

    /** Action code passed to the listener for showUser. */
    protected static final int ACTION_SHOW_USER = 1;

    private final String name;
    private boolean useSso = true;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    /** Forgets the signed-in account; none is ever kept here. */
    public void removeAccount(boolean removeCookie) {
    }

    /** false asks for single sign-on through the platform's own app. */
    public void SSOSetting(boolean disableSso) {
        useSso = !disableSso;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Asks for the user's profile: answered with onError on the main thread, since the platform can't be reached. */
    public void showUser(String account) {
        final PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        final Throwable error = new IllegalStateException(name + " sign-in is not available in this build");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onError(Platform.this, ACTION_SHOW_USER, error);
            }
        });
    }
}
