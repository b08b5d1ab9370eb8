// Stand-in for RxTool's general tool (u): start-up init, the app's preferences accessor, MD5 of passwords, counting separators, a money input filter.
package com.vondear.rxtool;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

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

    /** How many times separator occurs in text (0 for an empty or missing text). */
    public static int a(String text, String separator) {
        int count = 0;
        for (int i = text == null ? -1 : text.indexOf(separator); i >= 0; i = text.indexOf(separator, i + separator.length())) {
            count++;
        }
        return count;
    }

    /** Lets edit take money amounts only: digits with at most two decimals. */
    public static void a(EditText edit) {
        edit.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
        }});
    }
}
