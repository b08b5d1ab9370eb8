// Stand-in for SmartRefreshLayout's RefreshLayout interface (a.j): what creators and callers set on the layout.
package com.scwang.smartrefresh.layout.a;

public interface j {

    /** Sets the layout's duration setting, in milliseconds. */
    j a(int millis);
}
