/*
 * Feeds a ViewPager one UserHomeItemFragment per task classify, titled with that classify's title.
 * The constructor builds every fragment at once, each from its classify id, so getItem only
 * returns a fragment that already exists. Page count and titles come from the same list as the
 * fragments, in the same order.
 */
package com.veldezo.neighbour.user_home.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import com.veldezo.neighbour.user_home.mvp.ui.home.UserHomeItemFragment;
import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;

public class TaskClassifyPagerAdapter extends FragmentStatePagerAdapter {
    private List<TaskClassify.DataBean> classifyList;
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;

    /**
     * The list must be non-null and should not change after construction: fragments are built only
     * here, so a list that grew later would make getCount exceed the number of fragments.
     */
    public TaskClassifyPagerAdapter(FragmentManager fm, List list) {
        super(fm);
        this.classifyList = list;
        this.fragmentManager = fm;
        fragments = new ArrayList<>();
        for (TaskClassify.DataBean e : classifyList) {
            fragments.add(UserHomeItemFragment.newInstance(e.getTaskClassifyId()));
        }
    }


    @Override
    public int getCount() {
        return classifyList.size();
    }

    @Override
    public Fragment getItem(int position) {

        // Returns the fragment built in the constructor, so the same instance is given back each
        // time for a given position.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return classifyList.get(position).getTitle();
    }
}
