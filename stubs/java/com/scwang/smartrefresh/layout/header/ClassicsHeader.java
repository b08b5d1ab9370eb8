// Stand-in for SmartRefreshLayout's ClassicsHeader: a refresh header view with a spinner and a label.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.a.g;

public class ClassicsHeader extends LinearLayout implements g {

    public ClassicsHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density + 0.5f);
        addView(new ProgressBar(context), new LayoutParams(size, size));
        TextView label = new TextView(context);
        // Fixed label, unlike SmartRefreshLayout's ClassicsHeader, whose text follows each refresh
        // state.
        label.setText("刷新中");
        addView(label);
    }
}
