// Stand-in for SmartRefreshLayout: a FrameLayout around its content that gets its header and footer from the default creators and runs refresh/load-more on demand.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.a_2;
import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.scwang.smartrefresh.layout.c.e;

public class SmartRefreshLayout extends FrameLayout implements j {

    private static com.scwang.smartrefresh.layout.a.b_2 defaultHeaderCreator;
    private static a_2 defaultFooterCreator;

    private int durationMillis = 300;
    private g header;
    private f footer;
    private d refreshListener;
    private b_2 loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private boolean loadMoreEnabled = true;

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
    public static void setDefaultRefreshHeaderCreator(com.scwang.smartrefresh.layout.a.b_2 creator) {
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

    @Override
    public j a(e listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public j a(d listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public j a(b_2 listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public j a(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    @Override
    public j a() {
        refreshing = false;
        return this;
    }

    @Override
    public j b() {
        loading = false;
        return this;
    }

    @Override
    public j c() {
        loading = false;
        noMoreData = true;
        return this;
    }

    /**
     * Starts a refresh, as a pull down would, and tells the refresh listener; a refresh clears "no more data".
     * Refused (false) while a refresh or a load-more runs. Without a listener the refresh ends at once.
     */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        noMoreData = false;
        // The listener is told at once here. The library first animates the header open and calls
        // the listener only when that animation ends.
        if (refreshListener != null) {
            refreshListener.b(this);
        } else {
            refreshing = false;
        }
        return true;
    }

    /**
     * Starts a load-more, as a pull up at the end would, and tells the load-more listener.
     * Refused (false) while a refresh or a load-more runs, after "no more data" or when load-more is disabled. Without a listener it ends at once.
     */
    public boolean autoLoadMore() {
        if (refreshing || loading || noMoreData || !loadMoreEnabled) {
            return false;
        }
        loading = true;
        // The listener is told at once here. The library first animates the footer into view
        // before it calls the listener.
        if (loadMoreListener != null) {
            loadMoreListener.a(this);
        } else {
            loading = false;
        }
        return true;
    }

    /** Whether a refresh runs (started and not yet ended by a()). */
    public boolean isRefreshing() {
        return refreshing;
    }

    /** Whether a load-more runs (started and not yet ended by b() or c()). */
    public boolean isLoading() {
        return loading;
    }

    /** Whether c() marked that there is no more data; the next refresh clears it. */
    public boolean isNoMoreData() {
        return noMoreData;
    }
}
