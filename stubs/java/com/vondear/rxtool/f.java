// Stand-in for RxTool's data tool (f): null-or-empty check, decimals formatting.
package com.vondear.rxtool;

public final class f {

    private f() {
    }

    /** Whether text is null or empty. */
    public static boolean a_7(String text) {
        return text == null || text.isEmpty();
    }

    /** value with scale decimals, rounded half up, e.g. a(2.5, 2) is "2.50". */
    public static String a(double value, int scale) {
        return new java.math.BigDecimal(String.valueOf(value)).setScale(scale, java.math.RoundingMode.HALF_UP).toPlainString();
    }
}
