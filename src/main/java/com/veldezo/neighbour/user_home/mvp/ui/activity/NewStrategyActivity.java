/*
 * Shows a fixed sequence of seven bundled images in a vertical scrolling list. initData copies the
 * drawable ids into a list, gives it to StrategyImageAdapter, and attaches that adapter to the
 * strategyRecycle view. setupActivityComponent injects nothing and showTaskDetails ignores its
 * data, so the screen uses no presenter.
 */
package com.veldezo.neighbour.user_home.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.veldezo.neighbour.user_home.R;
import com.veldezo.neighbour.user_home.mvp.contract.TaskDetailsContract;
import com.veldezo.neighbour.user_home.mvp.ui.adapter.StrategyImageAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.model.entity.TaskDetailsBean;

@Route(path = "/user_home/NewStrategyActivity")
public class NewStrategyActivity extends MyBaseActivity implements TaskDetailsContract.TaskDetailsView {
    RecyclerView recyclerView;
    StrategyImageAdapter adapter;
    List<Integer> imageIds;
    /**
     * Array order is display order: the first id becomes the top row.
     */
    int[] drawableIds = new int[]{
        R.drawable.public_user_newstrategy_one,
            R.drawable.public_user_newstrategy_two,
            R.drawable.public_user_newstrategy_three,
            R.drawable.public_user_newstrategy_four,
            R.drawable.public_user_newstrategy_five,
            R.drawable.public_user_newstrategy_six,
            R.drawable.public_user_newstrategy_seven,
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_new_strategy;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void showTaskDetails(TaskDetailsBean.DataBean data) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The int array is boxed one by one because the adapter takes a List<Integer> and Java
        // cannot turn an int[] into one directly.
        imageIds = new ArrayList<>();
        for (int i :drawableIds) {
            imageIds.add(i);
        }
        adapter = new StrategyImageAdapter(imageIds);
        recyclerView = findViewById(R.id.strategyRecycle);
        // LinearLayoutManager lays rows out vertically by default, giving one image per row from
        // top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
