// Stand-in for ShareSDK's ShareSDK: hands out the platforms (WeChat only) and keeps the activity they act for.
package cn.sharesdk.framework;

import android.app.Activity;

import java.lang.ref.WeakReference;

import cn.sharesdk.wechat.friends.Wechat;

public final class ShareSDK {

    private static WeakReference<Activity> activity = new WeakReference<>(null);

    private ShareSDK() {
    }

    /** The platform with that name, or null for a platform this build does not have. */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        return null;
    }

    public static void setActivity(Activity current) {
        activity = new WeakReference<>(current);
    }
}
