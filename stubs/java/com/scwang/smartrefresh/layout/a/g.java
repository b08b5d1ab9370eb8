// Stand-in for SmartRefreshLayout's RefreshHeader interface (a.g): a view shown above the content while refreshing.
package com.scwang.smartrefresh.layout.a;

public interface g {
}
