// Stand-in for RxTool's logger (n): writes messages to android.util.Log.
package com.vondear.rxtool;

import android.util.Log;

public final class n {

    private static final String TAG = "RxTool";

    private n() {
    }

    /** Logs at info level. */
    public static void a(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /** Logs at info level under the caller's tag. */
    public static void a(String tag, Object msg) {
        Log.i(tag == null ? TAG : tag, String.valueOf(msg));
    }

    /** Logs at debug level. */
    public static void b(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** Logs at verbose level. */
    public static void c(Object msg) {
        Log.v(TAG, String.valueOf(msg));
    }
}
