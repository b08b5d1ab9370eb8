// Stand-in for Hyphenate chat's EMClient: keeps the client settings; there is no chat server here, so login always fails.
package com.hyphenate.chat;

import android.content.Context;
import android.util.Log;

import com.hyphenate.EMCallBack;

public class EMClient {

    /** Error code given to every login: no chat server can be reached from this build. */
    public static final int ERROR_NO_CHAT_SERVER = 1;

    private static final String TAG = "EMClient";
    private static final EMClient INSTANCE = new EMClient();

    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();
    private Context context;
    private EMOptions options;
    private boolean debugMode;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Stores the application context and the settings. */
    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
    }

    /** When on, calls are logged. */
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /** Answers onError at once: there is no chat server to sign in to. */
    public void login(String username, String password, EMCallBack callback) {
        String message = "no chat server";
        if (debugMode) {
            Log.d(TAG, "login " + username + ": " + message);
        }
        if (callback != null) {
            callback.onError(ERROR_NO_CHAT_SERVER, message);
        }
    }

    /** Ends the chat session; as no login ever succeeds here, there is none to end (0 = done). */
    public int logout(boolean unbindToken) {
        if (debugMode) {
            Log.d(TAG, "logout");
        }
        return 0;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
