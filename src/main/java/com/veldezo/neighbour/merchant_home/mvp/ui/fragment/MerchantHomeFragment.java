/*
 * Hosts the merchant home screen: a tab strip over a ViewPager of per-category task list pages,
 * plus a bulk-action bar with batch toggle, pass, reject and select-all controls. initData asks
 * the presenter for categories, and setTaskClassify builds the pager from the list it receives.
 * Taps on the bar go first to the TaskListFragment on the current page, then to this fragment's
 * own presenter. Those presenter calls carry the batchHidden and checkEnabled flags, which the
 * show/hide and enable/disable callbacks keep current. showPassDialog confirms a bulk pass and
 * opens the pass screen with the task count.
 */
package com.veldezo.neighbour.merchant_home.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.vondear.rxtool.n;
import com.vondear.rxui.view.dialog.RxDialog;
import com.veldezo.neighbour.merchant_home.R;
import com.veldezo.neighbour.merchant_home.di.component.DaggerMerchantHomeComponent;
import com.veldezo.neighbour.merchant_home.mvp.contract.MerchantHomeContract;
import com.veldezo.neighbour.merchant_home.mvp.presenter.MerchantHomePresenter;
import com.veldezo.neighbour.merchant_home.mvp.ui.adapter.MerchantHomeAdapter;
import com.veldezo.neighbour.merchant_home.mvp.ui.adapter.TaskClassifyPagerAdapter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;

public class MerchantHomeFragment extends BaseFragment<MerchantHomePresenter> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, MerchantHomeContract.View {


    /**
     * True after hideBulkDeal and false after showBulkDeal; onClick hands its value at the time of
     * the tap to switchBulkDeal when tv_batch is pressed.
     */
    private boolean batchHidden = false;
    /**
     * Starts true, is set by disableCheck and enableCheck, and is passed to checkAll when the
     * select-all box is tapped.
     */
    private boolean checkEnabled = true;
    ViewPager viewPager;
    TabLayout tabLayout;
    ConstraintLayout merchantCl;
    ImageView batchImage;
    TextView batchText;
    TextView yesText;
    TextView noText;
    CheckBox checkBox;

    /**
     * Filled when setupFragmentComponent injects this fragment, through
     * MerchantHomeFragment_MembersInjector.injectAdapter.
     */
    @Inject
    MerchantHomeAdapter adapter;

    /**
     * Null until setTaskClassify runs; onClick checks it, so bar taps before categories arrive
     * skip the forwarding to a page.
     */
    private TaskClassifyPagerAdapter pagerAdapter;
    /**
     * Kept as a field so the confirm button's listener in showPassDialog reads the count from the
     * latest call when it is tapped.
     */
    private int taskNumber;


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes are not applied; the
        // fragment framework adds the returned view to its container.
        View view =  inflater.inflate(R.layout.merchant_fragment_home, null);
        // Only the bar controls get this fragment as their click listener.
        batchText = view.findViewById(R.id.tv_batch);
        batchText.setOnClickListener(this);
        merchantCl = view.findViewById(R.id.merchant_cl);
        batchImage = view.findViewById(R.id.iv_batch);
        yesText = view.findViewById(R.id.tv_yes);
        yesText.setOnClickListener(this);
        noText = view.findViewById(R.id.tv_no);
        noText.setOnClickListener(this);
        checkBox = view.findViewById(R.id.merchant_cb_check);
        checkBox.setOnClickListener(this);
        viewPager = view.findViewById(R.id.tabs_viewpager);
        tabLayout = view.findViewById(R.id.tabs);
        return view;

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showPassDialog(int taskNumber) {
        this.taskNumber = taskNumber;
        // A new dialog is built on every call; nothing keeps a reference to it after it is shown.
        RxDialog dialog = new RxDialog(getContext());
        dialog.setContentView(R.layout.merchant_dialog_bulkdeal);
        TextView hintText = dialog.getWindow().findViewById(R.id.merchant_iv_task_number);
        // The count is turned into a string before formatting, e.g. 12 becomes "12".
        hintText.setText(String.format(getString(R.string.public_merchant_check_hint_2),taskNumber+""));
        // merchant_btn_0 only closes the dialog.
        dialog.getWindow().findViewById(R.id.merchant_btn_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().findViewById(R.id.merchant_btn_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                n.b(getString(R.string.public_merchant_check_hint_1));
                // Routes to the pass screen with the stored count as the int extra task_number,
                // then closes the dialog.
                ARouter.getInstance().build("/merchant_home/PassActivity")
                        .withInt("task_number",MerchantHomeFragment.this.taskNumber)
                        .navigation(getContext());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Requests the categories with a null argument; setTaskClassify is the contract callback
        // that receives a list to build the tabs from.
        mPresenter.getTaskClassify(null);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects the adapter
        // field.
        DaggerMerchantHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }


    @Override
    public void setTaskClassify(List<TaskClassify.DataBean> data) {
        // Called before setAdapter: setupWithViewPager also listens for adapter changes, so the
        // tabs fill in once the adapter is set below. A second call replaces the pager adapter
        // with one built from the new list.
        tabLayout.setupWithViewPager(viewPager);
        pagerAdapter = new TaskClassifyPagerAdapter(getChildFragmentManager(),data);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showBulkDeal() {
        n.b("显示批量处理按钮  home");
        // In bulk mode the action bar is gone and the batch icon shows; hideBulkDeal reverses both
        // and swaps the label text.
        merchantCl.setVisibility(View.GONE);
        batchImage.setVisibility(View.VISIBLE);
        batchText.setText(getString(R.string.merchant_bulk_deal_0));
        batchHidden = false;

    }

    @Override
    public void hideBulkDeal() {
        n.b("隐藏批量处理按钮   home");
        merchantCl.setVisibility(View.VISIBLE);
        batchImage.setVisibility(View.GONE);
        batchText.setText(getString(R.string.merchant_bulk_deal_1));
        batchHidden = true;
    }

    @Override
    public void disableCheck() {
        // Only stored; the value takes effect on the next select-all tap.
        checkEnabled = false;
    }

    @Override
    public void enableCheck() {
        checkEnabled = true;
    }

    /**
     * The three paging callbacks do nothing here; paging happens in each TaskListFragment, which
     * implements them.
     */
    @Override
    public void startLoadMore() {

    }

    @Override
    public void stopLoadMore() {

    }

    @Override
    public void showAllLoaded() {

    }


    @Override
    public void onClick(View v) {
        // The bar acts on the rows of the category page on screen too.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) ((TaskListFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem())).onClick(v);
        // After forwarding, the host's presenter gets the same event: tv_batch with the current
        // batchHidden, tv_yes as a pass of checked tasks, and the select-all box with
        // checkEnabled. tv_no has no action of its own here.
        if(v.getId()==R.id.tv_batch){
            mPresenter.switchBulkDeal(batchHidden);
        }else if(v.getId()==R.id.tv_yes){
            mPresenter.passCheckedTasks();
        }else if(v.getId()==R.id.tv_no){

        }else if(v.getId()==R.id.merchant_cb_check){
            mPresenter.checkAll(checkEnabled);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        n.b("主页Fragment 销毁");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        n.b("主页Fragment onDetach");
    }

    @Override
    public void onRefresh() {
        // Only logs; pull-to-refresh is handled by each page's own onRefresh.
        n.b("onRefresh");
    }
}
