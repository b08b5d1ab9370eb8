/*
 * Stores chat contacts, robot users and disabled group or user ids in a small SQLite database with
 * three tables. The reads build maps keyed by username, or lists of ids, using column positions
 * that follow the table definitions in onCreate. saveContacts swaps out the whole contact table in
 * one transaction. Every public call closes the helper when it finishes, so no connection is kept
 * between calls.
 */
package com.veldezo.neighbour.merchant_msg.chat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hyphenate.easeui.domain.EaseUser;
import com.veldezo.neighbour.merchant_msg.chat.domain.RobotUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat's contacts, robot users and the group and user ids whose messages are disabled, in the
 * SQLite database "chat_users.db". Each call opens the database and closes it again.
 */
public class ChatUserStore extends SQLiteOpenHelper {

    public ChatUserStore(Context context) {
        // Database version 1; onCreate builds the tables the first time the file is opened.
        super(context, "chat_users.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE contacts (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT)");
        db.execSQL("CREATE TABLE robots (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT)");
        // kind holds "group" or "user", the two values disabled() queries by. The table has no
        // key, so a repeated id comes back more than once.
        db.execSQL("CREATE TABLE disabled (id TEXT, kind TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Map<String, EaseUser> getContactMap() {
        Map<String, EaseUser> contacts = new HashMap<>();
        // With every column selected, positions 0, 1 and 2 are username, nick and avatar as
        // created above. try-with-resources closes the cursor before the finally block closes the
        // database.
        try (Cursor c = getReadableDatabase().query("contacts", null, null, null, null, null, null)) {
            while (c.moveToNext()) contacts.put(c.getString(0), read(new EaseUser(c.getString(0)), c));
        } finally {
            close();
        }
        return contacts;
    }

    /** Replaces the stored contacts with these. */
    public void saveContacts(List<EaseUser> contactList) {
        SQLiteDatabase db = getWritableDatabase();
        // Delete and inserts share one transaction, so an exception part way through rolls back
        // and leaves the previous contacts in place.
        db.beginTransaction();
        try {
            // Every existing row is removed first, so an empty list leaves the table empty.
            db.delete("contacts", null, null);
            for (EaseUser user : contactList) {
                ContentValues values = new ContentValues();
                values.put("username", user.getUsername());
                values.put("nick", user.getNickname());
                values.put("avatar", user.getAvatar());
                // insert reports a primary-key conflict by returning -1 rather than throwing, so
                // with a repeated username the first entry wins.
                db.insert("contacts", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            close();
        }
    }

    public Map<String, RobotUser> getRobotUsers() {
        Map<String, RobotUser> robots = new HashMap<>();
        try (Cursor c = getReadableDatabase().query("robots", null, null, null, null, null, null)) {
            while (c.moveToNext()) robots.put(c.getString(0), read(new RobotUser(c.getString(0)), c));
        } finally {
            close();
        }
        return robots;
    }

    public List<String> getDisabledGroups() {
        return disabled("group");
    }

    public List<String> getDisabledIds() {
        return disabled("user");
    }

    /**
     * Shared query for both disabled lists, filtered on kind through a bound argument.
     */
    private List<String> disabled(String kind) {
        List<String> ids = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("disabled", new String[]{"id"}, "kind = ?", new String[]{kind}, null, null, null)) {
            while (c.moveToNext()) ids.add(c.getString(0));
        } finally {
            close();
        }
        return ids;
    }

    /**
     * Fills nick and avatar from columns 1 and 2 of the current row. It is generic so the same
     * code serves both EaseUser contacts and RobotUser entries.
     */
    private static <T extends EaseUser> T read(T user, Cursor c) {
        user.setNickname(c.getString(1));
        user.setAvatar(c.getString(2));
        return user;
    }
}
