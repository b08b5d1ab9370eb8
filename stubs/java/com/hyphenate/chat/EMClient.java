// Stand-in for Hyphenate chat's EMClient: the chat client, signing in to the backend stand-in's chat service over HTTP.
package com.hyphenate.chat;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The chat service is the backend's (the app's string public_base_url): chat/login answers a session
 * token that the other calls carry. Calls run in order on the client's own thread, and their
 * callbacks come from it, as with the real SDK.
 */
public class EMClient {

    /** Error codes as the real SDK's EMError: a refused call, an unreachable server. */
    private static final int GENERAL_ERROR = 1, NETWORK_ERROR = 2;
    private static final String TAG = "EMClient";
    private static final EMClient INSTANCE = new EMClient();

    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "EMClient");
        t.setDaemon(true);
        return t;
    });
    private String baseUrl;
    private volatile String token, currentUser;
    private boolean debugMode;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Reads the chat service's address from the app's resources; the options change nothing here. */
    public void init(Context context, EMOptions options) {
        baseUrl = context.getString(context.getResources().getIdentifier("public_base_url", "string", context.getPackageName()));
    }

    /** When on, calls are logged. */
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /** Signs in with the chat account's name and password; the callback answers. */
    public void login(String username, String password, EMCallBack callback) {
        run(callback, () -> {
            token = call("chat/login", "username", username, "password", password).get("data").getAsString();
            currentUser = username;
        });
    }

    /** Ends the chat session; 0 when it ended. */
    public int logout(boolean unbindToken) {
        try {
            return worker.submit(() -> {
                call("chat/logout", "token", token);
                token = null;
                currentUser = null;
                return 0;
            }).get();
        } catch (Exception e) {
            return GENERAL_ERROR;
        }
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    String currentUser() {
        return currentUser;
    }

    interface Call {
        void run() throws IOException;
    }

    /** Runs the call on the client's thread, then answers the callback there. */
    void run(EMCallBack callback, Call call) {
        // Only an IOException reaches onError; any other failure, such as an answer that is not
        // JSON, leaves the callback unanswered, while the real SDK reports failures through
        // onError.
        worker.execute(() -> {
            try {
                call.run();
                callback.onSuccess();
            } catch (IOException e) {
                callback.onError(e instanceof Refused ? GENERAL_ERROR : NETWORK_ERROR, e.getMessage());
            }
        });
    }

    /** Posts to the chat service with the session token; answers its envelope, or throws with its msg. */
    JsonObject call(String path, String... keysAndValues) throws IOException {
        StringBuilder query = new StringBuilder(baseUrl).append(path).append("?token=").append(token == null ? "" : token);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            query.append('&').append(keysAndValues[i]).append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(query.toString()).openConnection();
        connection.setRequestMethod("POST");
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject answer = new JsonParser().parse(in).getAsJsonObject();
            if (debugMode) Log.d(TAG, path + " -> " + answer);
            if (answer.get("code").getAsInt() != 200) throw new Refused(answer.get("msg").getAsString());
            return answer;
        }
    }

    private static final class Refused extends IOException {
        Refused(String message) {
            super(message);
        }
    }
}
