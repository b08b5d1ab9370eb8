/*
 * Checks that starting the app under Robolectric ran its start-up work: the Application is an App
 * stored in its static fields, the Arms AppComponent was built from it, the module applications
 * received it, and ARouter's route table knows the cloud module's screens.
 */
package me.jessyan.armscomponent.commonres.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.squareup.leakcanary.RefWatcher;
import com.veldezo.neighbour.TestSupport;
import com.veldezo.neighbour.cloud.app.MyApplication;
import com.veldezo.neighbour.cloud.mvp.ui.activity.LoginActivity;
import com.veldezo.neighbour.merchant_msg.chat.utils.ChatHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void tearDown() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void startRunsTheModulesAndBuildsTheAppComponent() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, MyBaseApplication.getInstance());
        assertSame(app, App.appContext3);

        // The component belongs to the application object itself, so its application() returns
        // that same instance.
        AppComponent component = ArmsUtils.obtainAppComponentFromContext(app);
        assertSame(app, component.application());
        // The cloud module's AppLifecycles.onCreate stores the disabled leak watcher.
        assertSame(RefWatcher.DISABLED, component.extras().get(RefWatcher.class.getName()));

        // The module applications App creates by name got the application.
        assertNotNull(ChatHelper.getInstance());
        assertSame(app, MyApplication.appContext2);

        // ARouter's start-up scan registered the screens' routes.
        Postcard postcard = ARouter.getInstance().build("/cloud/LoginActivity");
        // build only names the path; completion looks the path up in the route table and fills in
        // the destination class, which shows that the start-up scan registered the route.
        LogisticsCenter.completion(postcard);
        assertEquals(LoginActivity.class, postcard.getDestination());
    }
}
