// Stand-in for RxTool's data tool (f): null-or-empty check.
package com.vondear.rxtool;

public final class f {

    private f() {
    }

    /** Whether text is null or empty. */
    public static boolean a_7(String text) {
        return text == null || text.isEmpty();
    }
}
