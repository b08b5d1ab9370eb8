// Stand-in for SmartRefreshLayout's ClassicsFooter: a load-more footer view with a spinner and a label.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.a.f;

public class ClassicsFooter extends LinearLayout implements f {

    private final ProgressBar progress;

    public ClassicsFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(dp(20), dp(20)));
        TextView label = new TextView(context);
        // The label never changes here, unlike SmartRefreshLayout's ClassicsFooter, whose text
        // follows each pull and loading state.
        label.setText("加载中");
        addView(label);
    }

    /** Sets the spinner's size in dp. */
    public ClassicsFooter a(float sizeDp) {
        int size = dp(sizeDp);
        progress.setLayoutParams(new LayoutParams(size, size));
        return this;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
