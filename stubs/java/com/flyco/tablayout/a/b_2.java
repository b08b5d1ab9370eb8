// Stand-in for FlycoTabLayout's OnTabSelectListener (a.b_2): told when a tab is tapped.
package com.flyco.tablayout.a;

public interface b_2 {

    /** Another tab was selected. */
    void a(int position);

    /** The selected tab was tapped again. */
    void b(int position);
}
