// Stand-in for RxTool's regex tool (q_2): mainland mobile number, ID card number and web address checks.
package com.vondear.rxtool;

import java.util.regex.Pattern;

public final class q_2 {

    /** 11 digits, starting 13 to 19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** http or https, a host of dot-separated labels, then an optional path/query. */
    private static final Pattern URL = Pattern.compile("^https?://([\\w-]+\\.)+[\\w-]+(:\\d+)?(/[\\w\\-./?%&=#~+:@!$,;*]*)?$");

    /** 18 characters (the last a digit or X) or the old 15 digits. */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{17}[\\dXx]|\\d{15})$");

    private q_2() {
    }

    /** Whether text is a mainland mobile number. */
    public static boolean a(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    /** Whether text is a mainland ID card number. */
    public static boolean b(String text) {
        return text != null && ID_CARD.matcher(text).matches();
    }

    /** Whether text is an http(s) web address. */
    public static boolean c(String text) {
        return text != null && URL.matcher(text).matches();
    }
}
