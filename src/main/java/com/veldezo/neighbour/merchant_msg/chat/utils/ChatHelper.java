/*
 * Holds one process-wide instance over the "chat_settings" preferences. Each getter reads a single
 * key with its own default, and each setter writes one key with apply. The application context is
 * used, so the instance can outlive any activity that called init.
 */
package com.veldezo.neighbour.merchant_msg.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's chat singleton; init must run before getInstance. Keeps the current chat user and the
 * chat settings in the preferences file "chat_settings". A switch never set is off, but for the
 * four sound and vibration switches, which are on.
 */
public class ChatHelper {

    /**
     * Set once by init; getInstance returns null until then.
     */
    private static ChatHelper instance;

    private final SharedPreferences prefs;

    private ChatHelper(Context context) {
        // Taking the application context keeps the long-lived singleton from holding an activity.
        prefs = context.getApplicationContext().getSharedPreferences("chat_settings", Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        // Later init calls are ignored, and synchronized keeps two threads from both building an
        // instance.
        if (instance == null) instance = new ChatHelper(context);
    }

    public static ChatHelper getInstance() {
        return instance;
    }

    /**
     * Returns null when no user has been stored.
     */
    public String getCurrentUsername() { return prefs.getString("username", null); }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background.
     */
    public void setCurrentUser(String username) { prefs.edit().putString("username", username).apply(); }

    public String getCurrentAccount() { return prefs.getString("account", null); }

    public String getCurrentToken() { return prefs.getString("token", null); }

    public String getCurrentSecret() { return prefs.getString("secret", null); }

    public boolean isUnreadNotify() { return prefs.getBoolean("unread_notify", false); }

    public boolean isGroupNotify() { return prefs.getBoolean("group_notify", false); }

    public boolean isFriendNotify() { return prefs.getBoolean("friend_notify", false); }

    public boolean isRoamEnabled() { return prefs.getBoolean("roam", false); }

    public boolean isMsgSyncEnabled() { return prefs.getBoolean("msg_sync", false); }

    public boolean isAutoAcceptGroup() { return prefs.getBoolean("auto_accept_group", false); }

    public boolean isAutoAcceptFriend() { return prefs.getBoolean("auto_accept_friend", false); }

    public boolean isDndEnabled() { return prefs.getBoolean("dnd", false); }

    public boolean isReadReceiptEnabled() { return prefs.getBoolean("read_receipt", false); }

    public boolean isTypingEnabled() { return prefs.getBoolean("typing", false); }

    public boolean isOfflineSyncEnabled() { return prefs.getBoolean("offline_sync", false); }

    /**
     * Unlike the four switches below it, sound defaults to off.
     */
    public boolean isSoundEnabled() { return prefs.getBoolean("sound", false); }

    public boolean isRingEnabled() { return prefs.getBoolean("ring", false); }

    public boolean isBadgeEnabled() { return prefs.getBoolean("badge", false); }

    public boolean isSpeakerOn() { return prefs.getBoolean("speaker", true); }

    /** The notification switch: vibration and tone together. */
    public boolean isVibrateAndPlayToneOn() { return prefs.getBoolean("notification", true); }

    /**
     * Writes the same "notification" key that isVibrateAndPlayToneOn reads.
     */
    public void setNotificationEnabled(boolean on) { prefs.edit().putBoolean("notification", on).apply(); }

    public boolean isPlayToneOn() { return prefs.getBoolean("play_tone", true); }

    public void setPlayToneOn(boolean on) { prefs.edit().putBoolean("play_tone", on).apply(); }

    public boolean isVibrateOn() { return prefs.getBoolean("vibrate", true); }

    public void setVibrateOn(boolean on) { prefs.edit().putBoolean("vibrate", on).apply(); }
}
