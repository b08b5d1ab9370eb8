/*
 * Hosts a tab strip and a pager that together show one page per task classify. initView inflates
 * the layout and keeps both views. initData asks the presenter for the classify list with "1". The
 * presenter answers through showTaskClassifies, which binds the tabs to the pager and installs an
 * adapter built from that list. setupFragmentComponent must inject mPresenter before initData
 * runs. Every other TaskView callback here is an empty body.
 */
package com.veldezo.neighbour.user_home.mvp.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.user_home.R;
import com.veldezo.neighbour.user_home.di.UserHomeComponentImpl;
import com.veldezo.neighbour.user_home.mvp.contract.TaskContract;
import com.veldezo.neighbour.user_home.mvp.presenter.UserHomePresenter;
import com.veldezo.neighbour.user_home.mvp.ui.adapter.TaskClassifyPagerAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.CheckUpdate;
import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;

public class UserHomeFragment extends BaseFragment<UserHomePresenter>
        implements View.OnClickListener, TaskContract.TaskView {
    /**
     * Set in initView; stays null until then, so showTaskClassifies depends on the view having
     * been created first.
     */
    ViewPager    viewPager;
    private TaskClassifyPagerAdapter pagerAdapter;
    TabLayout tabLayout;

    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout's root gets no layout params from a container; the host
        // attaches the returned view itself.
        View v = inflater.inflate(R.layout.user_fragment_home, null);
        viewPager = v.findViewById(R.id.tabs_viewpager);
        tabLayout = v.findViewById(R.id.tabs);
        return v;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        n.a("UserHomeFragment", "initData" + savedInstanceState);

        // Only starts the request; the tabs and pages appear once the presenter calls
        // showTaskClassifies.
        mPresenter.requestTaskClassify("1");
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent applicationComponent) {
        // Gives the presenter this fragment as its view and fills mPresenter; initData
        // dereferences mPresenter, so it must run before that.
        UserHomeComponentImpl.builder()
                .setAppComponent(applicationComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {
    }

    @Override
    public void showNoMoreData() {
    }

    @Override
    public void showTaskUpdate(int taskId, int position, int templateId, String nUsername, String nName, String nLogo) {

    }

    @Override
    public void showTaskCreated(int taskId, int templateId, String nUsername, String nName, String nLogo) {

    }

    @Override
    public void onClick(View v) {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        n.b("资讯Fragment 销毁");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        n.b("资讯Fragment onDetach");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        n.a("UserHomeFragment", " savedInstanceState" + outState);

    }

    @Override
    public void showTaskClassifies(List<TaskClassify.DataBean> taskClassifyList) {
        // Binding comes before the adapter exists; setupWithViewPager also watches for adapter
        // changes, so the tabs fill in once setAdapter runs two lines below.
        tabLayout.setupWithViewPager(viewPager);
        // A new adapter is built on every callback and replaces the previous one, so a repeated
        // call rebuilds all pages from the new list.
        pagerAdapter = new TaskClassifyPagerAdapter(getChildFragmentManager(),taskClassifyList);
        viewPager.setAdapter(pagerAdapter);

    }

    @Override
    public void showUpdateInfo(CheckUpdate checkUpdate) {

    }

}
