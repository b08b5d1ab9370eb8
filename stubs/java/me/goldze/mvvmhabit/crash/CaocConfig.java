// Stand-in for MVVMHabit's CaocConfig: crash-screen settings built by a builder and stored (no crash screen here).
package me.goldze.mvvmhabit.crash;

public class CaocConfig {

    /** The settings in force, set by the builder's a_6(). */
    private static CaocConfig current = new CaocConfig();

    private int backgroundMode;
    private boolean enabled = true;
    private boolean showErrorDetails = true;
    private boolean showRestartActivity = true;
    private boolean trackActivities;
    private int minTimeBetweenCrashesMs = 3000;

    /** Builder. */
    public static class a_2 {

        private final CaocConfig config = new CaocConfig();

        /** Starts from the default settings. */
        public static a_2 a() {
            // The library's create starts from the settings currently in force, not from defaults
            // as here.
            return new a_2();
        }

        /** What to do on a crash while in the background. */
        public a_2 a(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        /** Whether the crash screen is on. */
        public a_2 a(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        /** Whether the crash screen shows the error details. */
        public a_2 b(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        /** Whether the crash screen offers a restart. */
        public a_2 c(boolean showRestartActivity) {
            config.showRestartActivity = showRestartActivity;
            return this;
        }

        /** Whether activities are tracked for the crash report. */
        public a_2 d(boolean trackActivities) {
            config.trackActivities = trackActivities;
            return this;
        }

        /** Shortest time between two crashes, in ms. */
        public a_2 b(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        /** Puts the settings in force. */
        public void a_6() {
            // Only stores the settings, which nothing here reads; the library's apply hands them
            // to its crash handler.
            current = config;
        }
    }
}
