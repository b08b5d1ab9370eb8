/*
 * Connects CheckApplyActivity to its inflated layout: the constructor looks up each required view
 * by id, assigns the bound fields and attaches debouncing click listeners on five ids, all
 * forwarding to the activity's onClick. It keeps its own references to those clickable views so
 * unbind can detach their listeners, and it nulls the target's bound fields. unbind must be called
 * at most once.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldezo.neighbour.merchant_my.R;

public class CheckApplyActivity_ViewBinding implements Unbinder {
    private CheckApplyActivity target;

    private View sortTvView;
    private View batchTvView;
    private View yesView;
    private View noView;
    private View checkBoxView;

    /**
     * Each lookup fails if the id is missing from the layout or its view has the wrong type, and
     * the string names the field or method for that error message. The select-all checkbox gets
     * only a click listener here, since the activity finds its field by itself in initData.
     */
    @UiThread
    public CheckApplyActivity_ViewBinding (CheckApplyActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
        // The sort and batch views serve both as a bound field and as a click source, so one
        // lookup feeds both the cast and the listener.
        view = Utils.findRequiredView(source, R.id.tv_rank, "field 'sortTv' and method 'onClick'");
        target.sortTv = Utils.castView(view, R.id.tv_rank, "field 'sortTv'", TextView.class);
        sortTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View p0) {
                target.onClick(p0);
            }
        });
        target.checkAllCl = Utils.findRequiredViewAsType(source, R.id.cl_checkAll, "field 'checkAllCl'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_batch, "field 'batchTv' and method 'onClick'");
        target.batchTv = Utils.castView(view, R.id.tv_batch, "field 'batchTv'", TextView.class);
        batchTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View p0) {
                target.onClick(p0);
            }
        });
        // These ids only need a listener, so no field on the target is written.
        view = Utils.findRequiredView(source, R.id.tv_yes, "method 'onClick'");
        yesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no, "method 'onClick'");
        noView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_cb_check, "method 'onClick'");
        checkBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind () {
        CheckApplyActivity target = this.target;
        // The target is cleared first, so a second call finds it null and throws here instead of
        // touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.sortTv = null;
        target.checkAllCl = null;
        target.batchTv = null;

        // Removing the listeners stops clicks from reaching the activity once it is unbound, and
        // nulling the views lets them be released.
        sortTvView.setOnClickListener(null);
        sortTvView = null;
        batchTvView.setOnClickListener(null);
        batchTvView = null;
        yesView.setOnClickListener(null);
        yesView = null;
        noView.setOnClickListener(null);
        noView = null;
        checkBoxView.setOnClickListener(null);
        checkBoxView = null;
    }
}
