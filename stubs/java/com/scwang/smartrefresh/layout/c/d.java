// Stand-in for SmartRefreshLayout's OnRefreshListener (c.d): told when a refresh starts.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface d {

    /** A refresh started on layout; the listener ends it with layout.a(). */
    void b(j layout);
}
