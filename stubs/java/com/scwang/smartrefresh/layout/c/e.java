// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (c.e): one listener for both refresh and load-more.
package com.scwang.smartrefresh.layout.c;

public interface e extends d, b_2 {
}
