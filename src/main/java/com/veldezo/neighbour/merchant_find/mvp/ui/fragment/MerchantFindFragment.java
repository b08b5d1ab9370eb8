/*
 * Fragment that shows task categories in a two-column grid and opens one of two task screens when
 * a category is tapped. setupFragmentComponent injects the presenter. initData then sets up the
 * grid and asks that presenter for categories with the argument "1". The presenter answers through
 * showTaskClassify, which builds a fresh FindAdapter for the list and routes item clicks by each
 * category's template id. The tab, detail, message and user-table callbacks are left empty here.
 */
package com.veldezo.neighbour.merchant_find.mvp.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.merchant_find.R;
import com.veldezo.neighbour.merchant_find.di.DaggerMerchantFindComponent;
import com.veldezo.neighbour.merchant_find.mvp.contract.MerchantFindContract;
import com.veldezo.neighbour.merchant_find.mvp.model.entity.UserTableBean;
import com.veldezo.neighbour.merchant_find.mvp.presenter.MerchantFindPresenter;
import com.veldezo.neighbour.merchant_find.mvp.ui.adapter.FindAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonres.bean.TaskDetail;
import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;
import me.jessyan.armscomponent.commonres.model.entity.TaskTabBean;

public class MerchantFindFragment extends BaseFragment<MerchantFindPresenter> implements MerchantFindContract.View2 {

    /**
     * Set in initView from the inflated layout. initRecyclerView and showTaskClassify both use it,
     * so it must be set before either runs.
     */
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    FindAdapter adapter;

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }



    @Override
    public void showTaskClassify(List<TaskClassify.DataBean> items) {
        // Each call replaces the previous adapter, so every result list redraws the whole grid.
        adapter = new FindAdapter(items);
        // The lambda captures this call's items, so a click position is resolved against the same
        // list the adapter was built with.
        adapter.setOnItemClickListener((v, type, data, position) ->onItemClick(items,v,type,data,position));
        recyclerView.setAdapter(adapter);
    }

    private void onItemClick(List<TaskClassify.DataBean> items, View v, int type, Object data, int position) {

        n.b("点击 发布item "+position);
        TaskClassify.DataBean item = items.get(position);
        // Template id 2 or 4 opens the app promotion screen, and any other id, for example 1 or 3,
        // opens the generic task screen. Both routes receive the whole category under the key
        // task_type through withSerializable.
        if (item.getCloudTaskTemplate().getTemplateId()==2||item.getCloudTaskTemplate().getTemplateId()==4) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/merchant_find/AppPromotionActivity")
                    .withSerializable("task_type", item)
                    .navigation(getContext());
        } else {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/merchant_find/TaskActivity")
                    .withSerializable("task_type", item)
                    .navigation(getContext());
        }
    }

    @Override
    public void showTaskTabs(List<TaskTabBean.DataBean.TableDTOSBean> taskTabs) {

    }

    @Override
    public void showTaskDetail(TaskDetail task) {

    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showUserTable(UserTableBean bean) {
    }

    private void initRecyclerView() {
        // Two columns, so categories fill the grid in pairs: items 0 and 1 share the first row,
        // and items 2 and 3 share the second.
        layoutManager = new GridLayoutManager(getContext(),2);
        com.jess.arms.utils.ArmsUtils.configRecyclerView(recyclerView,layoutManager);
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.merchant_fragment_find2,null);
        recyclerView = root.findViewById(R.id.recyclerView);
        return root;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();


        // Runs after initRecyclerView, so the grid already has its layout manager when
        // showTaskClassify sets an adapter. mPresenter comes from setupFragmentComponent.
        mPresenter.requestTaskClassify("1");

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds a component with this fragment as the view and injects it, which supplies the
        // mPresenter that initData calls.
        DaggerMerchantFindComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectFragment(this);
    }
}
