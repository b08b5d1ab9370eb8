// Stand-in for FlycoTabLayout's CommonTabLayout: a row of text tabs, one selected, telling a listener about taps.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.a.a_2;
import com.flyco.tablayout.a.b_2;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {

    private b_2 listener;
    private int currentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows one tab per entity; the first is selected. */
    public void setTabData(ArrayList<a_2> tabs) {
        // An empty list leaves no tabs here, and a null list fails on tabs.size(), while the real
        // CommonTabLayout throws IllegalStateException for both.
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(v -> {
                if (listener == null) {
                    return;
                }
                if (position == currentTab) {
                    listener.b(position);
                } else {
                    listener.a(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setCurrentTab(0);
    }

    public void setOnTabSelectListener(b_2 listener) {
        this.listener = listener;
    }

    /** Marks the tab at position as selected (no listener call). */
    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? Color.parseColor("#FFFD692E") : Color.parseColor("#FF888888"));
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }
}
