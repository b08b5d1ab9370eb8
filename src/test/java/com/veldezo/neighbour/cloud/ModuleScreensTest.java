/*
 * Checks two things about the merchant app's modules. First, the service providers that ARouter
 * hands out for the find, message and home modules answer their tab names, and the find module's
 * name is the title of the main screen's middle tab. Second, four screens that no flow in the
 * other tests reaches still inflate a layout when they are built directly.
 */
package com.veldezo.neighbour.cloud;

import static com.veldezo.neighbour.TestSupport.logIn;
import static com.veldezo.neighbour.TestSupport.newAccount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.veldezo.neighbour.TestSupport;
import com.veldezo.neighbour.cloud.mvp.ui.activity.MerchantMainActivity;
import com.veldezo.neighbour.merchant_find.mvp.ui.activity.MerchantFindActivity;
import com.veldezo.neighbour.merchant_home.mvp.ui.activity.MerchantCheckDetailsActivity;
import com.veldezo.neighbour.merchant_home.mvp.ui.activity.MerchantHomeActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.FeedBackActivity;

import java.util.Arrays;

import me.jessyan.armscomponent.commonservice.merchant_find.service.MerchantFindInfoService;
import me.jessyan.armscomponent.commonservice.merchant_home.service.MerchantHomeInfoService;
import me.jessyan.armscomponent.commonservice.merchant_msg.service.MerchantMsgInfoService;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The module info providers and the screens that nothing opens. */
@RunWith(RobolectricTestRunner.class)
public class ModuleScreensTest {

    /**
     * Runs after every test so the next one starts from what TestSupport.reset restores, not from
     * this test's login.
     */
    @After
    public void tearDown() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void moduleProvidersAnswerTheirNamesThroughARouter() throws Exception {
        logIn(newAccount());
        // The login has to come first because the main screen is built with the account in place;
        // setup() drives the activity through create, start and resume, so the tabs exist right
        // away.
        MerchantMainActivity merchant = Robolectric.buildActivity(MerchantMainActivity.class).setup().get();
        ViewGroup tabs = merchant.findViewById(R.id.main_tabs);
        // Three tabs, and index 1 (the middle one) is the one whose title must match the find
        // provider's name.
        assertEquals(3, tabs.getChildCount());
        // Asking ARouter for a service by its interface returns the registered provider, and
        // getFindData() holds the name as a LiveData-style value.
        String find = ARouter.getInstance().navigation(MerchantFindInfoService.class).getFindData().getValue();
        assertEquals("发布", find);
        assertEquals(find, ((BaseTabItem) tabs.getChildAt(1)).getTitle());
        assertEquals("消息", ARouter.getInstance().navigation(MerchantMsgInfoService.class).getMsgData().getValue());
        // The home provider is only checked for being found, not for a name.
        assertNotNull(ARouter.getInstance().navigation(MerchantHomeInfoService.class));
    }

    @Test
    public void screensThatNothingOpensShowTheirLayouts() {
        // Each class is built straight from its Class object, because no navigation in these tests
        // opens these screens.
        for (Class<? extends Activity> screen : Arrays.asList(MerchantHomeActivity.class,
                MerchantFindActivity.class, MerchantCheckDetailsActivity.class, FeedBackActivity.class)) {
            Activity shown = Robolectric.buildActivity(screen).setup().get();
            // android.R.id.content is the frame that setContentView fills, so a child count above
            // 0 means a layout was inflated; the simple name labels the failure.
            assertTrue(screen.getSimpleName(), ((ViewGroup) shown.findViewById(android.R.id.content)).getChildCount() > 0);
        }
    }
}
