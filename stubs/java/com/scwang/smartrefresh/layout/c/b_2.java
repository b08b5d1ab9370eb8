// Stand-in for SmartRefreshLayout's OnLoadMoreListener (c.b_2): told when a load-more starts.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface b_2 {

    /** A load-more started on layout; the listener ends it with layout.b() or layout.c(). */
    void a(j layout);
}
