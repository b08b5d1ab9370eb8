// Stand-in for RxTool's general tool (u): start-up init, the app's preferences accessor, MD5 of passwords.
package com.vondear.rxtool;

import android.content.Context;

public final class u {

    /** The preferences file behind u.a(Context). */
    public static final String PREFS_NAME = "rxtool_prefs";

    private static Context appContext;

    private u() {
    }

    /** Initialises RxTool at start: keeps the application context (used by the toasts). */
    public static void a_6(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context stored by a_6(Context), or null before it ran. */
    public static Context appContext() {
        return appContext;
    }

    /** The app's preferences. */
    public static w a(Context context) {
        return new w(context, PREFS_NAME);
    }

    /** MD5 hex (lower case, 32 characters) of text. */
    public static String a(String text) {
        return h.a(text);
    }
}
