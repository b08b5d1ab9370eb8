/*
 * Receives JPush broadcast intents, logs every extra, then branches on the action string.
 * Registration IDs, custom messages, notification arrivals, rich-push callbacks and connection
 * changes are only logged. An opened notification routes through ARouter to the login screen when
 * no user is cached, and to the main user screen otherwise. bundleToString builds the log text,
 * reading known keys with their typed getters and expanding the JSON extra into one line per key.
 * Any exception thrown while handling is caught and dropped.
 */
package me.jessyan.armscomponent.commonres.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Iterator;

import me.jessyan.armscomponent.commonres.app.App;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushCustomMessageReceiver extends BroadcastReceiver {
    public JPushCustomMessageReceiver() {
    }

    /**
     * Reads the custom payload string from the bundle and only logs it, so it has no effect beyond
     * the log line.
     */
    private void logCustomMessage(Context context, Bundle bundle) {
        String customContentString =
                bundle.getString("cn.jpush.android.MESSAGE");

        Log.e("JPush", "[processCustomMessage] 接收到推送下来的自定义消息: " + customContentString);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // getExtras returns null for an intent with no extras; bundleToString then throws on
            // keySet, the catch below swallows it, and no branch runs.
            Bundle bundle = intent.getExtras();
            Log.e("JPush", "[JPushCustomMessageReceiver] onReceive - " + intent.getAction()
                    + ", extras: " + bundleToString(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.e("JPush", "[JPushCustomMessageReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.e("JPush", "[JPushCustomMessageReceiver] 接收到推送下来的自定义消息: " +
                        bundle.getString("cn.jpush.android.MESSAGE"));
                logCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.e("JPush", "[JPushCustomMessageReceiver] 接收到推送下来的通知");
                // getInt yields 0 when the ID extra is absent, so a logged 0 may mean the key was
                // missing.
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.e("JPush", "[JPushCustomMessageReceiver] 接收到推送下来的通知的ID: " + notificationId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                //打开自定义的Activity


                Log.e("JPush", "[JPushCustomMessageReceiver] 用户点击打开了通知");
                // The target route depends only on whether a cached user exists: with none,
                // "/cloud/LoginActivity" is opened; with one, "/user/MainActivity".
                String userInfo= App.getCachedUser() == null?"/cloud/LoginActivity" :"/user/MainActivity";
                ARouter.getInstance().build(userInfo)
                    .withInt("123", 123)
                    .navigation(context);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.e("JPush", "[JPushCustomMessageReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the connection extra is missing, so an absent value logs
                // as disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.e("JPush", "[JPushCustomMessageReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                // Actions not matched above are only logged, never acted on.
                Log.e("JPush", "[JPushCustomMessageReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }

    }

    // 打印所有的 intent extra 数据
    private static String bundleToString(Bundle bundle) {
        // Each key adds one line that starts with a newline, so the result begins with "\n" and is
        // empty for an empty bundle.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification ID is stored as an int, so it is read with getInt rather than as a
            // string.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty JSON extra is logged and skipped, so that key adds no line to
                // the output.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.e("JPush", "This message has no Extra data");
                    continue;
                }
                try {
                    // Each JSON key becomes its own line under the extra's key; for example
                    // {"a":"1","b":"2"} gives "key:cn.jpush.android.EXTRA, value: [a - 1]" and
                    // then "[b - 2]".
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON is logged, the extra contributes no lines, and the loop
                    // carries on with the remaining keys.
                    Log.e("JPush", "Get message extra JSON error!");
                }

            } else {
                // Other keys use the untyped get, so the value prints through string concatenation
                // and a null value prints as "null".
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
