// Stand-in for RxTool's time tool (t): formats a time in milliseconds since the epoch.
package com.vondear.rxtool;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class t {

    private t() {
    }

    /** millis formatted with format. */
    public static String a(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /** millis as year-month-day hours:minutes. */
    public static String a(Long millis) {
        return a(millis, new SimpleDateFormat("yyyy-MM-dd HH:mm"));
    }
}
