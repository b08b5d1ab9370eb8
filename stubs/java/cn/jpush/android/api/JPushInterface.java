// Stand-in for JPush's JPushInterface: records that push was set up; no push service is reached.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private static boolean debugMode;
    private static Context context;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Records the application context; no device registration happens, so no registration id is ever sent. */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }
}
