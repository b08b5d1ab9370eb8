/*
 * Robolectric tests of the "my" page and the screens it opens: profile edits, the real-name check
 * through refusal and approval, system messages, settings, log-out and the about screen. Each test
 * logs in a fresh account through TestSupport, reaches screens by tapping and opening the activity
 * each tap started, and checks results on the StubServer or through raw posts. myPage waits until
 * the page shows the user. pick answers a screen's image picker with a cache file whose bytes
 * default to its own name, so uploaded contents can be read back and compared. loadingShown tells
 * whether a loading dialog is still up.
 */
package com.veldezo.neighbour.merchant_my;

import static com.veldezo.neighbour.TestSupport.idleUntil;
import static com.veldezo.neighbour.TestSupport.logIn;
import static com.veldezo.neighbour.TestSupport.newAccount;
import static com.veldezo.neighbour.TestSupport.started;
import static com.veldezo.neighbour.TestSupport.toastIs;
import static com.veldezo.neighbour.TestSupport.open;
import static com.veldezo.neighbour.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldezo.neighbour.TestSupport;
import com.veldezo.neighbour.cloud.mvp.ui.activity.LoginActivity;
import com.veldezo.neighbour.cloud.mvp.ui.activity.MainActivity;
import com.veldezo.neighbour.cloud.mvp.ui.activity.MerchantMainActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.AboutActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.DetailedInformationActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.RealNameActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.SystemMsgActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.SystemMsgDetailActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.SystemSettingActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.UpdateUserNameActivity;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.WriteAliNameActivity;
import com.veldezo.neighbour.server.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import me.jessyan.armscomponent.commonres.app.App;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The "my" page and the screens it opens, from the login screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyPageJobsTest {

    private final StubServer server = TestSupport.server();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        TestSupport.reset();
    }

    /** Taps the main screen's last tab and waits until the "my" page shows the user. */
    static View myPage(MainActivity main, String phone) {
        // The last child of the tab bar is the "my" tab; its first child takes the click.
        ViewGroup tabs = main.findViewById(com.veldezo.neighbour.cloud.R.id.main_tabs);
        ((ViewGroup) tabs.getChildAt(tabs.getChildCount() - 1)).getChildAt(0).performClick();
        // A new account's nickname is its phone number, so seeing the phone means the user has
        // loaded.
        idleUntil(() -> main.findViewById(R.id.userName) != null
                && phone.equals(((TextView) main.findViewById(R.id.userName)).getText().toString()));
        return main.findViewById(R.id.userSwipeRefresh);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Answers the image picker the screen started with one picture file. */
    static void pick(Activity screen, String name) throws Exception {
        // Using the name's UTF-8 bytes as content lets later checks read the name back from the
        // upload.
        pick(screen, name, name.getBytes("UTF-8"));
    }

    static void pick(Activity screen, String name, byte[] content) throws Exception {
        // The screen's upload token is null until fetched, so the pick waits for it before
        // answering.
        TestSupport.awaitUploadToken(screen);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picture = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(content);
        }
        // The result carries the file's Uri, as a picker would return it.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The condition is already true, so idleUntil returns at its first check.
        idleUntil(() -> true);
    }

    /** Whether a loading dialog of the screens is on show. */
    static boolean loadingShown() {
        // The shown-dialog list can include dialogs since dismissed, so isShowing filters those
        // out.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof com.vondear.rxui.view.dialog.d && dialog.isShowing()) return true;
        }
        return false;
    }

    private String post(String path, String... keysAndValues) throws Exception {
        return TestSupport.post(path, keysAndValues);
    }

    @Test
    public void myPageShowsTheUserAndTheUnreadMessages() throws Exception {
        String phone = newAccount();
        View page = myPage(logIn(phone), phone);

        // An unverified account hides the role-switch button.
        assertEquals("未认证", text(page, R.id.identificationStatus));
        assertEquals(View.GONE, page.findViewById(R.id.btn_change).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.userItem).getVisibility());
        TextView unread = page.findViewById(R.id.systemMsg).findViewById(R.id.tv_cache_data);
        // The unread count loads separately; a new account starts with one unread message on the
        // stub server.
        idleUntil(() -> unread.getVisibility() == View.VISIBLE);
        assertEquals("1", unread.getText().toString());
    }

    @Test
    public void editNicknameSexAndAvatar() throws Exception {
        String phone = newAccount();
        View page = myPage(logIn(phone), phone);
        tap(page.findViewById(R.id.myHeaderIv));
        DetailedInformationActivity profile = open(DetailedInformationActivity.class);

        tap(profile.findViewById(R.id.detailSex));
        DialogFragment sexes = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("DF");
        tap(sexes.getView().findViewById(me.jessyan.armscomponent.commonres.R.id.tv_woman));
        idleUntil(() -> "女".equals(text(profile.findViewById(R.id.detailSex), R.id.tv_cache_data)));
        // The stub stores 1 for the sex the screen shows as 女.
        assertEquals(1, server.account(phone).sex);
        // Picking the sex already set sends nothing, so no loading dialog may wait for an answer.
        tap(profile.findViewById(R.id.detailSex));
        sexes = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("DF");
        tap(sexes.getView().findViewById(me.jessyan.armscomponent.commonres.R.id.tv_woman));
        // Checked right after the tap, with no idling, since no request should have started.
        assertFalse(loadingShown());

        tap(profile.findViewById(R.id.detailName));
        UpdateUserNameActivity rename = open(UpdateUserNameActivity.class);
        ((TextView) rename.findViewById(R.id.userNameEdit)).setText("");
        tap(rename.findViewById(R.id.saveUserNameButton));
        assertTrue(toastIs("新的昵称不允许为空！"));
        ((TextView) rename.findViewById(R.id.userNameEdit)).setText(phone);
        tap(rename.findViewById(R.id.saveUserNameButton));
        // Setting the nickname to the phone counts as unchanged, because that is the default name.
        assertTrue(toastIs("昵称没有改变，不能修改！"));
        ((TextView) rename.findViewById(R.id.userNameEdit)).setText("小邻");
        tap(rename.findViewById(R.id.saveUserNameButton));
        idleUntil(() -> "小邻".equals(server.account(phone).name));

        // Storage permission is granted before the picker is opened.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(profile.findViewById(R.id.headerIconChoose));
        pick(profile, "avatar.png");
        idleUntil(() -> server.account(phone).logo.startsWith(server.baseUrl() + "upload/"));
        // The key is the path after the server's base URL, under which the stub keeps the upload.
        String key = server.account(phone).logo.substring(server.baseUrl().length());
        assertEquals("avatar.png", new String(server.upload(key), "UTF-8"));
    }

    @Test
    public void realNameRefusedThenPassedUnlocksTheRoleSwitch() throws Exception {
        String phone = newAccount();
        int nId = server.account(phone).nId;
        MainActivity main = logIn(phone);
        View page = myPage(main, phone);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        tap(page.findViewById(R.id.identificationStatus));
        // Kept as a controller so this screen can be destroyed before the route opens it again.
        ActivityController<RealNameActivity> first = Robolectric.buildActivity(RealNameActivity.class,
                started(RealNameActivity.class.getName())).setup();
        RealNameActivity realName = first.get();
        tap(realName.findViewById(R.id.realNameSubmitButton));
        assertTrue(toastIs("未选择图片！！R"));
        tap(realName.findViewById(R.id.idRightIcon));
        // 2<<20 is 2,097,152 zero bytes; a check below confirms the upload arrives at full length.
        pick(realName, "front.png", new byte[2 << 20]);
        tap(realName.findViewById(R.id.idBackIcon));
        pick(realName, "back.png");
        ((TextView) realName.findViewById(R.id.realNameNameEdit)).setText("张三");
        ((TextView) realName.findViewById(R.id.realNameIdNumEdit)).setText("12345");
        tap(realName.findViewById(R.id.realNameSubmitButton));
        assertTrue(toastIs("请输入正确的身份证号码！！"));
        ((TextView) realName.findViewById(R.id.realNameIdNumEdit)).setText("11010519491231002X");
        tap(realName.findViewById(R.id.realNameSubmitButton));
        // The lambda cannot throw checked exceptions, so the post's failure is rethrown as an
        // AssertionError.
        idleUntil(() -> {
            try {
                return post("idCard/findMyIdCard", "nUserId", String.valueOf(nId)).contains("\"nStatus\":0");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JsonObject card = new JsonParser().parse(post("idCard/findMyIdCard", "nUserId", String.valueOf(nId))).getAsJsonObject().getAsJsonObject("data");
        assertEquals(2 << 20, server.upload(card.get("nPositive").getAsString().substring(server.baseUrl().length())).length);

        server.reviewRealName(nId, false);
        // Destroyed and reopened by route, so the new screen loads the refused record when it is
        // created.
        first.pause().stop().destroy();
        ARouter_open("/merchant_my/RealNameActivity");
        RealNameActivity again = open(RealNameActivity.class);
        // Waiting for the saved name shows the refused record has loaded into the form.
        idleUntil(() -> "张三".equals(text(again.getWindow().getDecorView(), R.id.realNameNameEdit)));
        tap(again.findViewById(R.id.realNameSubmitButton));
        assertTrue(toastIs("必须修改信息之后才可以重新上传审核！！"));
        ((TextView) again.findViewById(R.id.realNameNameEdit)).setText("张小三");
        tap(again.findViewById(R.id.realNameSubmitButton));
        idleUntil(() -> {
            try {
                String record = post("idCard/findMyIdCard", "nUserId", String.valueOf(nId));
                return record.contains("张小三") && record.contains("\"nStatus\":0");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The loading dialog must be gone before the next refusal, or it would be counted for the
        // following update.
        idleUntil(() -> !loadingShown());
        // Refused again while the screen stays open: a new front alone, then a new pair; each
        // update ends its loading dialog.
        server.reviewRealName(nId, false);
        tap(again.findViewById(R.id.idRightIcon));
        pick(again, "front2.png");
        tap(again.findViewById(R.id.realNameSubmitButton));
        // A new front alone replaces nPositive; the back stays as it was.
        idleUntil(() -> "front2.png".equals(uploaded(nId, "nPositive")) && !loadingShown());
        server.reviewRealName(nId, false);
        tap(again.findViewById(R.id.idRightIcon));
        pick(again, "front3.png");
        tap(again.findViewById(R.id.idBackIcon));
        pick(again, "back3.png");
        tap(again.findViewById(R.id.realNameSubmitButton));
        idleUntil(() -> "back3.png".equals(uploaded(nId, "nNegative")) && !loadingShown());
        assertEquals("front3.png", uploaded(nId, "nPositive"));

        server.reviewRealName(nId, true);
        // A fresh login reloads the user, so the page now reflects the approval.
        View verified = myPage(logIn(phone), phone);
        assertEquals("已认证", text(verified, R.id.identificationStatus));
        tap(verified.findViewById(R.id.btn_change));
        MerchantMainActivity merchant = open(MerchantMainActivity.class);
        View merchantPage = myPage(merchant, phone);
        assertEquals(View.VISIBLE, merchantPage.findViewById(R.id.merchantItem).getVisibility());
        tap(merchantPage.findViewById(R.id.btn_change));
        started(MainActivity.class.getName());
    }

    /** The content of the image the user's ID-card record holds on this side. */
    private String uploaded(int nId, String side) {
        try {
            // The record's data holds one image URL per side; stripping the base URL gives the
            // upload key.
            JsonObject card = new JsonParser().parse(post("idCard/findMyIdCard", "nUserId", String.valueOf(nId))).getAsJsonObject().getAsJsonObject("data");
            return new String(server.upload(card.get(side).getAsString().substring(server.baseUrl().length())), "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void ARouter_open(String path) {
        // Navigates with the application context, so the started intent is read afterwards.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
    }

    @Test
    public void systemMessagesAreListedAndMarkedRead() throws Exception {
        String phone = newAccount();
        int nId = server.account(phone).nId;
        View page = myPage(logIn(phone), phone);
        tap(page.findViewById(R.id.systemMsg));
        SystemMsgActivity list = open(SystemMsgActivity.class);
        RecyclerView rows = list.findViewById(R.id.systemMsgRecycler);
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        // Measured and laid out so that a view holder exists at position 0 to tap.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        tap(rows.findViewHolderForAdapterPosition(0).itemView);
        SystemMsgDetailActivity detail = open(SystemMsgDetailActivity.class);
        assertEquals(server.systemMessages(nId).get(0).title, text(detail.getWindow().getDecorView(), R.id.msgDetailTitle));
        // Opening the detail marks the message read on the server, so the test waits for that.
        idleUntil(() -> server.systemMessages(nId).get(0).read);
    }

    @Test
    public void settingsShowTheAccountClearTheCacheAndSetTheTaobaoName() throws Exception {
        String phone = newAccount();
        View page = myPage(logIn(phone), phone);
        tap(page.findViewById(R.id.systemSetting));
        SystemSettingActivity settings = open(SystemSettingActivity.class);
        View taobaoRow = settings.findViewById(R.id.myAliName);
        idleUntil(() -> "未填写".equals(text(taobaoRow, R.id.tv_cache_data)));
        assertEquals("未绑定", text(settings.findViewById(R.id.myAliPay), R.id.tv_cache_data));
        assertEquals("未实名", text(settings.findViewById(R.id.realName), R.id.tv_cache_data));

        // A 2048-byte file in the cache directory that clearing the cache after confirmation must
        // delete.
        File cached = new File(app.getCacheDir(), "old.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        tap(settings.findViewById(R.id.clearCache));
        tap(ShadowDialog.getLatestDialog().findViewById(me.jessyan.armscomponent.commonres.R.id.merchant_btn_1));
        assertFalse(cached.exists());

        tap(settings.findViewById(R.id.versionCode));
        idleUntil(() -> toastIs("已经是最新版本了！！"));

        tap(taobaoRow);
        WriteAliNameActivity taobao = open(WriteAliNameActivity.class);
        // With the field empty, the save is refused before any request.
        tap(taobao.findViewById(R.id.saveUserNameButton));
        assertTrue(toastIs("淘宝会员名不允许为空！"));
        ((TextView) taobao.findViewById(R.id.userNameEdit)).setText("tb_neighbour");
        tap(taobao.findViewById(R.id.saveUserNameButton));
        idleUntil(taobao::isFinishing);
        assertEquals("tb_neighbour", server.account(phone).taobaoMemberName);
        // The screen finishes with RESULT_OK for the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(taobao).getResultCode());
    }

    @Test
    public void logOutFromTheSettings() throws Exception {
        String phone = newAccount();
        logIn(phone);
        // Waits until chat is online so that the later check for going offline means something.
        idleUntil(() -> server.chatOnline(phone));
        // Opened by its route, without the my page, whose user loads could answer after log-out.
        ARouter_open("/merchant_my/SystemSettingActivity");
        SystemSettingActivity settings = open(SystemSettingActivity.class);
        tap(settings.findViewById(R.id.settingExitBtn));
        tap(ShadowDialog.getLatestDialog().findViewById(me.jessyan.armscomponent.commonres.R.id.merchant_btn_1));
        started(LoginActivity.class.getName());
        assertNull(App.getCachedUser());
        // Log-out writes empty strings instead of removing the token and password keys.
        assertEquals("", app.getSharedPreferences("rxtool_prefs", 0).getString("TOKEN", null));
        assertEquals("", app.getSharedPreferences("rxtool_prefs", 0).getString("password", null));
        idleUntil(() -> !server.chatOnline(phone));
    }

    @Test
    public void aboutUsOpensTheTermsAndTheContactDialog() throws Exception {
        String phone = newAccount();
        View page = myPage(logIn(phone), phone);
        tap(page.findViewById(R.id.aboutUs));
        AboutActivity about = open(AboutActivity.class);
        tap(about.findViewById(R.id.serviceTerms));
        // The tap starts a chooser that wraps the VIEW intent in EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent web = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getData().toString().startsWith("https://"));
        tap(about.findViewById(R.id.businessCooperation));
        Dialog contact = ShadowDialog.getLatestDialog();
        assertTrue(contact.isShowing());
        assertEquals("欢迎加入合作:123456789", text(contact.getWindow().getDecorView(), R.id.textView47));
    }
}
