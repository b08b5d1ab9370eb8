package com.veldezo.neighbour.merchant_msg.chat.utils;

import android.content.Context;

/**
 * The app's chat singleton; init must run before getInstance.
 */
public class ChatHelper {

    private static ChatHelper instance;

    private final Context context;

    private ChatHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        if (instance == null) instance = new ChatHelper(context);
    }

    public static ChatHelper getInstance() {
        return instance;
    }
}
