/*
 * Thin wrappers over ARouter that build a postcard for a path and start it, with or without a
 * context, an extra or a request code.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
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
        // Without a context, ARouter starts the screen from the context it was initialised with.
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * Opens the screen for a result delivered to fragment's onActivityResult.
     */
    public static void navigationForResult(Fragment fragment, String path, int requestCode) {
        Postcard postcard = ARouter.getInstance().build(path);
        // completion only resolves the path to its activity class. The fragment then starts that
        // class as a plain intent, so the result comes back to the fragment and no postcard extras
        // are carried.
        LogisticsCenter.completion(postcard);
        fragment.startActivityForResult(new Intent(fragment.getContext(), postcard.getDestination()), requestCode);
    }

    public static void navigationWithExtra(Context context, String path, String key, Serializable value) {
        ARouter.getInstance().build(path).withSerializable(key, value).navigation(context);
    }
}
