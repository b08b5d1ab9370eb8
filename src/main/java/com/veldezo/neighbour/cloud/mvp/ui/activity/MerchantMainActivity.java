/*
 * Gives the merchant side its own tab set by overriding addTabs. The tabs are home, then a round
 * publishing tab, then the shared "my" tab, so they take indexes 0, 1 and 2, and the select(0) in
 * onCreate opens home. The title is set before any tab is added.
 */
package com.veldezo.neighbour.cloud.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.veldezo.neighbour.cloud.R;
import com.veldezo.neighbour.merchant_find.mvp.ui.fragment.MerchantFindFragment;
import com.veldezo.neighbour.merchant_home.mvp.ui.fragment.MerchantHomeFragment;

import me.jessyan.armscomponent.commonres.custom.SpecialTabRound;
import me.jessyan.armscomponent.commonservice.merchant_find.service.MerchantFindInfoService;
import me.jessyan.armscomponent.commonservice.merchant_home.service.MerchantHomeInfoService;

/**
 * The merchant's main screen: the same bottom tabs as the user's, titled public_name_merchant, by
 * which the "my" page knows it shows the merchant side. The publishing tab is the round centre one.
 */
@Route(path = "/merchant/MainActivity")
public class MerchantMainActivity extends MainActivity {

    @Override
    protected void addTabs() {
        setTitle(R.string.public_name_merchant);
        // MerchantHomeInfoService declares no name; reaching it through ARouter runs its init.
        ARouter.getInstance().navigation(MerchantHomeInfoService.class);
        addTab(new MerchantHomeFragment(), getString(R.string.public_name_user_home),
                R.drawable.public_main_tab_home, R.drawable.public_main_tab_home_checked);
        // The round tab's title is the current value held by the find module's info service.
        MerchantFindInfoService find = ARouter.getInstance().navigation(MerchantFindInfoService.class);
        SpecialTabRound round = new SpecialTabRound(this, null);
        round.setDefaultDrawable(getResources().getDrawable(R.drawable.public_main_tab_find));
        round.setSelectedDrawable(getResources().getDrawable(R.drawable.public_main_tab_find_checked));
        round.setTitle(find.getFindData().getValue());
        round.setTextDefaultColor(getResources().getColor(R.color.public_color_FF888888));
        round.setTextCheckedColor(getResources().getColor(R.color.public_color_accent));
        // The round tab is configured here rather than by the drawable-based addTab, so it goes
        // through the overload that takes a ready tab item.
        addTab(new MerchantFindFragment(), round);
        addMyTab();
    }
}
