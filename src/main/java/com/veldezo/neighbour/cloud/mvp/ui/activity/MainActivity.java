/*
 * Builds a bottom tab bar and switches fragments with it. onCreate inflates the layout, calls
 * addTabs (which subclasses override to choose their tabs) and then selects tab 0. Each addTab
 * appends a fragment and its tab item at the same index of two lists and wires the tab's click to
 * select that index. select hides, shows or first adds fragments in one transaction. Each fragment
 * is tagged "main_tab_" plus its index, so a recreated activity finds it again.
 */
package com.veldezo.neighbour.cloud.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.veldezo.neighbour.cloud.R;
import com.veldezo.neighbour.merchant_my.mvp.ui.fragment.MerchantMyFragment;
import com.veldezo.neighbour.user_home.mvp.ui.home.UserHomeFragment;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.custom.SpecialTab;
import me.jessyan.armscomponent.commonservice.user_home.service.UserHomeInfoService;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * The user's main screen: the modules' fragments as bottom tabs, each tab named by its module's
 * info provider. Its title is the app's, not public_name_merchant, which marks the merchant side.
 */
@Route(path = "/user/MainActivity")
public class MainActivity extends AppCompatActivity {
    /**
     * fragments.get(i) belongs to tabs.get(i). Both lists only grow, in the order addTab is
     * called.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<BaseTabItem> tabs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        addTabs();
        // This runs after addTabs, so both lists are filled. With no tabs, an empty transaction is
        // committed.
        select(0);
    }

    protected void addTabs() {
        UserHomeInfoService userHome = ARouter.getInstance().navigation(UserHomeInfoService.class);
        addTab(new UserHomeFragment(), userHome.getUserHomeData().getValue(),
                R.drawable.public_main_tab_home, R.drawable.public_main_tab_home_checked);
        addMyTab();
    }

    /**
     * The "my" page, last tab on both sides.
     */
    protected void addMyTab() {
        addTab(new MerchantMyFragment(), getString(R.string.public_name_merchant_my),
                R.drawable.public_main_tab_my, R.drawable.public_main_tab_my_checked);
    }

    protected void addTab(Fragment fragment, String title, @DrawableRes int normal, @DrawableRes int checked) {
        SpecialTab tab = new SpecialTab(this);
        tab.setDrawables(normal, checked, title);
        tab.setTextDefaultColor(getResources().getColor(R.color.public_color_FF888888));
        tab.setTextCheckedColor(getResources().getColor(R.color.public_color_accent));
        addTab(fragment, tab);
    }

    protected void addTab(Fragment fragment, BaseTabItem tab) {
        // Tabs are numbered in call order: the first addTab gets 0, the next 1. Reordering the
        // calls changes which tag, and so which restored fragment, each tab receives.
        int index = fragments.size();
        // After recreation the FragmentManager still holds the fragments added earlier. Reusing
        // the one under this tag keeps a second copy from being added to the container.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("main_tab_" + index);
        if (restored != null) {
            fragment = restored;
        }
        tab.setOnClickListener(v -> select(index));
        LinearLayout bar = findViewById(R.id.main_tabs);
        // Width 0 with weight 1 gives every tab an equal share of the bar.
        bar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        fragments.add(fragment);
        tabs.add(tab);
    }

    /**
     * Shows the fragment of tab index and hides the others.
     */
    protected void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            tabs.get(i).setChecked(i == index);
            // A fragment that was never selected was never added, so it is skipped here. An index
            // outside the list leaves every tab unchecked and every added fragment hidden.
            if (i != index) {
                if (fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            } else if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                // Fragments are added lazily, on their first selection. For example, selecting tab
                // 2 for the first time adds its fragment under "main_tab_2".
                transaction.add(R.id.main_container, fragment, "main_tab_" + i);
            }
        }
        transaction.commit();
    }
}
