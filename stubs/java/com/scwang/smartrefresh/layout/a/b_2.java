// Stand-in for SmartRefreshLayout's default header creator (a.b_2): builds the header for each new layout.
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface b_2 {

    g a(Context context, j layout);
}
