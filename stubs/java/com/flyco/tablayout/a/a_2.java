// Stand-in for FlycoTabLayout's CustomTabEntity (a.a_2): one tab's data.
package com.flyco.tablayout.a;

/**
 * Only a title here; the real tab entity also gives selected and unselected icons.
 */
public interface a_2 {

    /** The tab's title. */
    String getTabTitle();
}
