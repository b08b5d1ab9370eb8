// Stand-in for SmartRefreshLayout's RefreshFooter interface (a.f): a view shown below the content while loading more.
package com.scwang.smartrefresh.layout.a;

public interface f {
}
