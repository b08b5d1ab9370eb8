/*
 * Robolectric tests drive the login, register, forgotten-password and WeChat screens against the
 * StubServer from TestSupport. They check the saved preferences, the latest toast and the server's
 * account records. Each test gets its own phone number because accounts stay on the server after a
 * test, while TestSupport.reset runs after each one. type fills a field, tap clicks and then lets
 * pending work run, and openFromLogin follows a link from a fresh login screen to the screen it
 * starts.
 */
package com.veldezo.neighbour.cloud;

import static com.veldezo.neighbour.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.veldezo.neighbour.TestSupport;
import com.veldezo.neighbour.cloud.mvp.model.api.MerchantApi;
import com.veldezo.neighbour.cloud.mvp.ui.activity.ForgetPwdActivity;
import com.veldezo.neighbour.cloud.mvp.ui.activity.LoginActivity;
import com.veldezo.neighbour.cloud.mvp.ui.activity.RegisterActivity;
import com.veldezo.neighbour.server.StubServer;

import me.jessyan.armscomponent.commonres.utils.SaveInstance;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The account jobs, from the launch screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Shared counter added to the clock, so two numbers made within the same microsecond still
     * differ.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();

    private final StubServer server = TestSupport.server();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        TestSupport.reset();
    }

    /** A fresh 11-digit mainland mobile number for each use, as accounts outlive a test. */
    private static String newPhone() {
        // nanoTime/1000 gives microseconds, and mod 10^8 keeps eight digits, which %08d zero-pads.
        // For example, a sum ending in 1234 gives "13900001234". The value wraps every 10^8
        // microseconds, about 100 seconds.
        return String.format("139%08d", (System.nanoTime() / 1000 + PHONES.incrementAndGet()) % 100000000);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The condition is already true, so idleUntil returns at its first check.
        TestSupport.idleUntil(() -> true);
    }

    private SharedPreferences prefs() {
        // Preference file, mode 0, in which the asserts below find the login state the app saved.
        return app.getSharedPreferences("rxtool_prefs", 0);
    }

    private <T extends Activity> T openFromLogin(int id, Class<T> screen) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, id);
        // Reads the intent the tap started, and checks its target before building that screen from
        // the same intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static boolean toastIs(String text) {
        // Calling equals on the expected text gives false, not an exception, when no toast has
        // been shown.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        String phone = newPhone();
        TestSupport.registerAccount(phone, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        type(login, R.id.loginPhoneEt, phone);
        type(login, R.id.loginPwdEt, "secret1");
        tap(login, R.id.loginButton);

        // The login screen finishing is taken as the sign that the server answered and the state
        // was saved.
        idleUntil(login::isFinishing);
        StubServer.Account account = server.account(phone);
        assertEquals(account.token, prefs().getString("TOKEN", null));
        assertEquals(String.valueOf(account.nId), prefs().getString("USER_ID", null));
        assertEquals(phone, prefs().getString("account", null));
        // 1 marks a phone-and-password login; the WeChat test checks that 2 was not stored.
        assertEquals(1, prefs().getInt("type_login", 0));
        assertEquals(phone, SaveInstance.getInstance().getUserInfo().getNUsername());

        // The password hash goes in the form body, not in the URL that logs and proxies keep.
        List<HttpUrl> urls = new ArrayList<>();
        // Records every request URL before sending it, so the query string can be inspected
        // afterwards.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> { urls.add(chain.request().url()); return chain.proceed(chain.request()); }).build();
        MerchantApi api = new Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create())
                .build().create(MerchantApi.class);
        // Calls the API directly with the same hash the app uses; blockingFirst waits for the
        // reply.
        assertEquals(StubServer.SUCCESS, api.login(phone, TestSupport.passwordHash(phone, "secret1"), "test").blockingFirst().getCode());
        // The first recorded URL is the login call; a null query parameter means the hash was not
        // put in the URL.
        assertNull(urls.get(0).queryParameter("nPassword"));
    }

    @Test
    public void loginRefusesWhatTheServerOrTheScreenRejects() throws Exception {
        String phone = newPhone();
        TestSupport.registerAccount(phone, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // Too short to be a phone number, so the screen refuses before anything is sent.
        type(login, R.id.loginPhoneEt, "12345");
        tap(login, R.id.loginButton);
        assertTrue(toastIs("请输入正确手机号！"));

        type(login, R.id.loginPhoneEt, phone);
        tap(login, R.id.loginButton);
        assertTrue(toastIs("请输入密码！"));

        type(login, R.id.loginPwdEt, "wrong12");
        tap(login, R.id.loginButton);
        // The wrong password does reach the server, so the test waits for the server-driven toast
        // instead of checking at once.
        idleUntil(() -> toastIs("密码错误"));
        assertFalse(login.isFinishing());
        assertNull(prefs().getString("TOKEN", null));
    }

    @Test
    public void savedAccountLogsInAgainWhenStartedWithTheResumeExtra() throws Exception {
        String phone = newPhone();
        TestSupport.registerAccount(phone, "secret1");
        // commit writes synchronously, so the saved account exists before the screen is created.
        prefs().edit().putString("account", phone).putString("password", "secret1").putInt("type_login", 1).commit();

        // Started with this extra, the screen logs in from the saved account and password without
        // any typing.
        Intent resume = new Intent(app, LoginActivity.class).putExtra("123", 123);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, resume).setup().get();

        idleUntil(login::isFinishing);
        assertEquals(server.account(phone).token, prefs().getString("TOKEN", null));
    }

    @Test
    public void registerWithAnSmsCode() throws Exception {
        String phone = newPhone();
        RegisterActivity register = openFromLogin(R.id.registerTv, RegisterActivity.class);

        type(register, R.id.registerPhoneEt, phone);
        tap(register, R.id.getRegisterCode);
        // The register code is looked up with 0; the reset flow uses 1.
        idleUntil(() -> server.lastSmsCode(phone, 0) != null);
        type(register, R.id.registerCodeEt, server.lastSmsCode(phone, 0));
        type(register, R.id.registerPwdEt, "secret1");
        // Without the phone-state permission the app asks for it and registers nothing yet.
        tap(register, R.id.registerButton);
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(register).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        tap(register, R.id.registerButton);

        idleUntil(register::isFinishing);
        // The server stored the same hash TestSupport computes, so the app hashes phone and
        // password the same way.
        assertEquals(TestSupport.passwordHash(phone, "secret1"), server.account(phone).passwordHash);
    }

    @Test
    public void registerRefusesAWrongCodeAndShortPassword() throws Exception {
        // Granted up front so that the only refusals left are the password length and the code.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        String phone = newPhone();
        RegisterActivity register = openFromLogin(R.id.registerTv, RegisterActivity.class);

        type(register, R.id.registerPhoneEt, phone);
        // No code was requested for this number, so this code cannot match one.
        type(register, R.id.registerCodeEt, "000000");
        type(register, R.id.registerPwdEt, "12345");
        tap(register, R.id.registerButton);
        // The five-character password is refused on the screen, before the code is sent anywhere.
        assertTrue(toastIs("密码至少为6位！"));

        type(register, R.id.registerPwdEt, "secret1");
        tap(register, R.id.registerButton);
        idleUntil(() -> toastIs("验证码错误"));
        // server.account gives null for a number with no account, showing nothing was registered.
        assertNull(server.account(phone));
        assertFalse(register.isFinishing());
    }

    @Test
    public void resetAForgottenPasswordWithAnSmsCode() throws Exception {
        String phone = newPhone();
        TestSupport.registerAccount(phone, "oldpass1");
        ForgetPwdActivity forget = openFromLogin(R.id.forgetPwdTv, ForgetPwdActivity.class);

        type(forget, R.id.forgetPhoneEt, phone);
        tap(forget, R.id.getForgetCode);
        idleUntil(() -> server.lastSmsCode(phone, 1) != null);
        type(forget, R.id.forgetCodeEt, server.lastSmsCode(phone, 1));
        type(forget, R.id.forgetPwdEt, "newpass1");
        type(forget, R.id.forgetPwdSureEt, "newpass1");
        tap(forget, R.id.forgetButton);

        String newHash = TestSupport.passwordHash(phone, "newpass1");
        // Waits first for the server's hash to change, then for the screen to close and hand over
        // to login.
        idleUntil(() -> newHash.equals(server.account(phone).passwordHash));
        idleUntil(forget::isFinishing);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Raw posts bypass the app: the new hash must log in with code 200, and the old one must
        // get 500.
        String newLogin = TestSupport.post("users/login", "nUsername", phone,
                "nPassword", newHash, "nEncode", "test");
        String oldLogin = TestSupport.post("users/login", "nUsername", phone,
                "nPassword", TestSupport.passwordHash(phone, "oldpass1"), "nEncode", "test");
        assertTrue(newLogin, newLogin.contains("\"code\":200"));
        assertTrue(oldLogin, oldLogin.contains("\"code\":500"));
    }

    @Test
    public void resetRefusesMismatchedPasswordsBeforeAskingTheServer() throws Exception {
        String phone = newPhone();
        TestSupport.registerAccount(phone, "oldpass1");
        String before = server.account(phone).passwordHash;
        ForgetPwdActivity forget = openFromLogin(R.id.forgetPwdTv, ForgetPwdActivity.class);

        type(forget, R.id.forgetPhoneEt, phone);
        // The code is never checked because the password mismatch stops the form first.
        type(forget, R.id.forgetCodeEt, "123456");
        type(forget, R.id.forgetPwdEt, "newpass1");
        type(forget, R.id.forgetPwdSureEt, "newpass2");
        tap(forget, R.id.forgetButton);

        assertTrue(toastIs("两次密码输入不一致！"));
        assertEquals(before, server.account(phone).passwordHash);
    }

    @Test
    public void weChatLoginNeedsWeChatInstalled() {
        // The test environment has no WeChat installed, so the tap can only refuse.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        tap(login, R.id.weChatLogin);

        assertTrue(toastIs("未安装微信！或者打开微信后再试！"));
        assertFalse(login.isFinishing());
        assertNotNull(login.findViewById(R.id.weChatLogin));
        // A WeChat login would have stored 2 here.
        assertNotEquals(2, prefs().getInt("type_login", 0));
    }
}
