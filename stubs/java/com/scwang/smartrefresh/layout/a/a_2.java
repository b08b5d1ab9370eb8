// Stand-in for SmartRefreshLayout's default footer creator (a.a_2): builds the footer for each new layout.
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface a_2 {

    f a(Context context, j layout);
}
