/*
 * Gives a pager one TaskListFragment per task classification, built from that classification's id.
 * Each page's title is the classification's detail text.
 */
package com.veldezo.neighbour.merchant_home.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.veldezo.neighbour.merchant_home.mvp.ui.fragment.TaskListFragment;

import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;

public class TaskClassifyPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Stored by reference, so getCount reads the caller's current list each time. A null list
     * makes getCount throw.
     */
    private List<TaskClassify.DataBean> classifies;

    public TaskClassifyPagerAdapter(FragmentManager fragmentManager, List classifies) {
        super(fragmentManager);
        this.classifies = classifies;
    }

    @Override
    public int getCount() {
        return classifies.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created from the id each time the pager asks for this position.
        return TaskListFragment.newInstance(classifies.get(position).getTaskClassifyId());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return classifies.get(position).getDetail();
    }
}
