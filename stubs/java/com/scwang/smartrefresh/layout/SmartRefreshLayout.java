// Stand-in for SmartRefreshLayout: a FrameLayout around its content that gets its header and footer from the default creators.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.a_2;
import com.scwang.smartrefresh.layout.a.b_2;
import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.a.j;

public class SmartRefreshLayout extends FrameLayout implements j {

    private static b_2 defaultHeaderCreator;
    private static a_2 defaultFooterCreator;

    private int durationMillis = 300;
    private g header;
    private f footer;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Header and footer are kept, not attached: without pull gestures they are never dragged into view.
        if (defaultHeaderCreator != null) {
            header = defaultHeaderCreator.a(context, this);
        }
        if (defaultFooterCreator != null) {
            footer = defaultFooterCreator.a(context, this);
        }
    }

    /** Sets the creator that every layout built afterwards asks for its header. */
    public static void setDefaultRefreshHeaderCreator(b_2 creator) {
        defaultHeaderCreator = creator;
    }

    /** Sets the creator that every layout built afterwards asks for its footer. */
    public static void setDefaultRefreshFooterCreator(a_2 creator) {
        defaultFooterCreator = creator;
    }

    @Override
    public j a(int millis) {
        durationMillis = millis;
        return this;
    }
}
