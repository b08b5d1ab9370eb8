/*
 * Time helpers: a clock-style duration format and a countdown base class.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.os.CountDownTimer;

import java.util.Locale;

public class TimeUtils {

    /**
     * Seconds as hours:minutes:seconds, e.g. 3725 gives "01:02:05".
     */
    public static CharSequence formatDuration(long seconds) {
        // Hours do not wrap at a day: 90061 seconds gives "25:01:01".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * A countdown ticking every interval until millisInFuture has passed.
     */
    public abstract static class CountDownHelper extends CountDownTimer {
        /**
         * Subclasses supply CountDownTimer's onTick and onFinish, and both times are in
         * milliseconds.
         */
        public CountDownHelper(long millisInFuture, long interval) {
            super(millisInFuture, interval);
        }
    }
}
