package me.jessyan.armscomponent.commonsdk.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

/**
 * Opens the screen registered under an ARouter path.
 */
public class RouterUtils {

    public static void navigation(Context context, String path) {
        ARouter.getInstance().build(path).navigation(context);
    }

    public static void navigation(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static void navigationWithExtra(Context context, String path, String key, Serializable value) {
        ARouter.getInstance().build(path).withSerializable(key, value).navigation(context);
    }
}
