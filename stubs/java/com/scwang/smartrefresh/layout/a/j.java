// Stand-in for SmartRefreshLayout's RefreshLayout interface (a.j): what creators and callers set on the layout.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.scwang.smartrefresh.layout.c.e;

public interface j {

    /** Sets the layout's duration setting, in milliseconds. */
    j a(int millis);

    /** Sets one listener for both refresh and load-more. */
    j a(e listener);

    /** Sets the refresh listener. */
    j a(d listener);

    /** Sets the load-more listener. */
    j a(b_2 listener);

    /** Enables or disables load-more. */
    j a(boolean enabled);

    /** Ends the running refresh; does nothing when none runs. */
    j a();

    /** Ends the running load-more; does nothing when none runs. */
    j b();

    /** Ends the running load-more, if any, and marks that there is no more data to load. */
    j c();
}
