// Stand-in for RxTool's SharedPreferences wrapper (w): reads and writes one private preferences file.
package com.vondear.rxtool;

import android.content.Context;
import android.content.SharedPreferences;

public class w {

    private final SharedPreferences prefs;

    public w(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Stores a string. */
    public void a_7(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** Stores an int. */
    public void a_6(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /** Reads a string, or defValue when absent. */
    public String a(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /** Reads an int, or defValue when absent. */
    public int a(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }
}
