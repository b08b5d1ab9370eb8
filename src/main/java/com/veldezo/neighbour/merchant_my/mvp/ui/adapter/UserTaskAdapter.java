/*
 * Maps a list of task items to rows that all use user_task_item and UserTaskHolder, whatever the
 * viewType. Binding is left to DefaultAdapter.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.mvp.ui.holder.UserTaskHolder;

import java.util.List;

/**
 * 用户任务
 */
public class UserTaskAdapter extends DefaultAdapter {
    /**
     * The list is raw, so no element type is enforced at compile time.
     */
    public UserTaskAdapter(List list) {
        super(list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.user_task_item;
    }

    @Override
    public BaseHolder getHolder(View view, int viewType) {
        return new UserTaskHolder(view);
    }

    /**
     * Adds nothing to the base binding.
     */
    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
