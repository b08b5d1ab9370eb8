/*
 * Lets the app's tests drive real screens against StubServer. server() starts it lazily, post and
 * registerAccount call it directly the way the app does, and logIn, open and tap drive screens on
 * Robolectric's main looper. idleUntil is the loop every wait uses, and awaitStarted consumes the
 * record of started activities. reset must run after each test, because the app's static state
 * outlives one Robolectric application.
 */
package com.veldezo.neighbour;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.veldezo.neighbour.cloud.R;
import com.veldezo.neighbour.cloud.mvp.ui.activity.LoginActivity;
import com.veldezo.neighbour.cloud.mvp.ui.activity.MainActivity;
import com.veldezo.neighbour.server.StubServer;

import io.reactivex.subjects.PublishSubject;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.utils.RxBus;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared by the app's tests: the backend stand-in on the app's setting, waiting, clean-up. */
public final class TestSupport {

    /**
     * The counter is added to the clock so that two numbers taken in the same microsecond still
     * differ.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();
    /**
     * One instance per JVM, shared by every test.
     */
    private static StubServer server;

    private TestSupport() {
    }

    /** The backend stand-in, started once per test JVM on the port of the app's base URL. */
    public static synchronized StubServer server() {
        if (server == null) server = StubServer.start(StubServer.DEFAULT_PORT);
        return server;
    }

    /** Runs the main looper until the condition holds; the app's network answers land there. */
    public static void idleUntil(BooleanSupplier condition) {
        // The wait lasts up to 15 seconds of wall-clock time, so answers have time to come back
        // from the io threads.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Each turn runs the queued main-thread work once and then checks, so even a condition
            // that is already true gets one pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // fail throws AssertionError, which fails the test that was waiting.
        fail("condition not met in time");
    }

    /**
     * Lets queued work run and resets static state for the next test: ARouter's, FileProvider's
     * cached roots, which would point at this test's data directory, the event bus and ButterKnife's
     * click gate.
     */
    public static void reset() throws Exception {
        // Runs what the finished test left queued before clearing the state that work would touch.
        shadowOf(Looper.getMainLooper()).idle();
        // sCache is FileProvider's private static map of path roots by authority. Emptying it
        // makes the next getUriForFile build the roots again.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Screens a test left open still listen on the app-wide bus; the next test starts a new one.
        Field bus = RxBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        // RxBus.getInstance() keeps returning the same object, which now holds a fresh subject
        // with no old subscribers.
        bus.set(RxBus.getInstance(), PublishSubject.create().toSerialized());
        // ButterKnife ignores clicks until a view of the last click re-enables them, which a
        // screen that has gone never does.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // ARouter's destroy only acts in debug mode, so debug is turned on first. ARouter must
        // then be initialised again before the next navigation.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** The hash the app sends for a password: MD5 of the password and the phone's last 6 digits. */
    public static String passwordHash(String phone, String password) throws Exception {
        // For example, phone 13912345678 with password secret1 hashes "secret1345678". A phone
        // shorter than six characters throws.
        byte[] digest = MessageDigest.getInstance("MD5")
                .digest((password + phone.substring(phone.length() - 6)).getBytes(StandardCharsets.UTF_8));
        // BigInteger drops leading zero bytes, so the width and zero padding keep the result at 32
        // lowercase hex digits.
        return String.format("%032x", new BigInteger(1, digest));
    }

    /** Calls the backend as the app does (POST, query parameters) and returns the JSON answer. */
    public static String post(String path, String... keysAndValues) throws Exception {
        StringBuilder query = new StringBuilder();
        // Arguments alternate key and value, and an odd count throws on the missing value. Only
        // values are URL-encoded: ("a", "1", "b", "x y") gives "?a=1&b=x+y", and no arguments give
        // no "?".
        for (int i = 0; i < keysAndValues.length; i += 2) {
            query.append(i == 0 ? "?" : "&").append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        // The path is appended to the base URL as it is, with no separator added.
        HttpURLConnection connection = (HttpURLConnection) new URL(server().baseUrl() + path + query).openConnection();
        connection.setRequestMethod("POST");
        // getInputStream throws for an error status. The \A delimiter reads the whole body as one
        // token, and an empty body throws.
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    /** An account made straight on the backend, for jobs that start from an existing one. */
    public static void registerAccount(String phone, String password) throws Exception {
        // The code must be requested first, because lastSmsCode reads the code the server made for
        // this phone with type 0. Neither answer is checked, so a failed registration only shows
        // later, when the account is missing.
        post("users/sendSms", "nUsername", phone, "paraOne", "", "type", "0");
        post("users/register", "nUsername", phone, "code", server().lastSmsCode(phone, 0),
                "nPassword", passwordHash(phone, password), "nEncode", "test");
    }
    /** A task of this merchant, published through the server's publishing code free of charge; answers its id. */
    public static int publish(String merchant, int taskClassifyId, String title) {
        Map<String, String> task = new HashMap<>();
        // The merchant must already be registered so that account can give its id.
        task.put("nUserId", String.valueOf(server().account(merchant).nId));
        task.put("taskClassifyId", String.valueOf(taskClassifyId));
        task.put("title", title);
        task.put("context", "说明 " + title);
        task.put("unitPrice", "10");
        task.put("costPrice", "0");
        task.put("total", "20");
        task.put("logo", server().baseUrl() + "avatar/default.png");
        task.put("downloadUrl", server().baseUrl() + "download/app.apk");
        return server().publishTask(task);
    }

    /** A new account (password "secret1") with a fresh 11-digit mainland mobile number. */
    public static String newAccount() throws Exception {
        // The number is 137 followed by eight zero-padded digits taken modulo 100000000, so 123456
        // gives "13700123456". AccountJobsTest uses 139, so the two never make the same number.
        String phone = String.format("137%08d", (System.nanoTime() / 1000 + PHONES.incrementAndGet()) % 100000000);
        registerAccount(phone, "secret1");
        return phone;
    }

    /** Logs in on the launch screen and opens the main screen it starts. */
    public static MainActivity logIn(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.loginPhoneEt)).setText(phone);
        ((TextView) login.findViewById(R.id.loginPwdEt)).setText("secret1");
        login.findViewById(R.id.loginButton).performClick();
        // The login answer arrives asynchronously, and the screen finishes only after it.
        idleUntil(login::isFinishing);
        // started skips any other activity the login started on the way.
        Intent next = started(MainActivity.class.getName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Builds the screen of the activity of this class that the app has started. */
    public static <T extends Activity> T open(Class<T> screen) {
        // Takes the start intent out of the started-activity record, so the app must already have
        // started this screen.
        return Robolectric.buildActivity(screen, started(screen.getName())).setup().get();
    }

    /** Clicks the view and lets what the click queued run. */
    public static void tap(View view) {
        view.performClick();
        // A condition that is already true means exactly one pass of the main looper.
        idleUntil(() -> true);
    }

    /** Waits for the app to start an activity of this class, skipping others (permission requests...). */
    public static Intent started(String className) {
        return awaitStarted(next -> next.getComponent() != null && className.equals(next.getComponent().getClassName()));
    }

    /** Waits for the system installer to be asked to install a downloaded APK. */
    public static Intent awaitInstaller() {
        return awaitStarted(next -> "application/vnd.android.package-archive".equals(next.getType()));
    }

    /**
     * Takes intents from the record one at a time. Intents that do not match are consumed and lost
     * to later waits, while those after the match stay queued. The one-element array lets the
     * lambda hand the match back.
     */
    private static Intent awaitStarted(Predicate<Intent> wanted) {
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (wanted.test(next)) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for the screen's presenter to hold the upload token; a picture picked before it is not uploaded. */
    public static void awaitUploadToken(Activity screen) throws Exception {
        // The presenter sits in a private field of MyBaseActivity. Its getUploadToken must be
        // public for getMethod to find it.
        Field field = MyBaseActivity.class.getDeclaredField("mPresenter");
        field.setAccessible(true);
        Object presenter = field.get(screen);
        Method token = presenter.getClass().getMethod("getUploadToken");
        idleUntil(() -> {
            try {
                return token.invoke(presenter) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    public static boolean toastIs(String text) {
        // Only the latest toast counts. With no toast shown the text is null, and the answer is
        // false.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }
}
