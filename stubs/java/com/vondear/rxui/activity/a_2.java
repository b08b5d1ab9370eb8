// Stand-in for RxTool rxui's activity helper (activity.a_2): keyboard/resize workaround, a no-op here.
package com.vondear.rxui.activity;

import android.app.Activity;

public final class a_2 {

    private a_2() {
    }

    /** Called right after super.onCreate; the window's own adjustResize handling is left as it is. */
    public static void a(Activity activity) {
    }
}
