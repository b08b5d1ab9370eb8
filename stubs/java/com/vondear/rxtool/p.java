// Stand-in for RxTool's permission tool (p): collects permissions, then asks for the missing ones.
package com.vondear.rxtool;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class p {

    private static final int REQUEST_CODE = 1;

    private final Activity activity;
    private final Set<String> permissions = new LinkedHashSet<>();

    private p(Activity activity) {
        this.activity = activity;
    }

    /** Starts a request for the activity. */
    public static p a(Activity activity) {
        return new p(activity);
    }

    /** Adds a permission to ask for (duplicates count once). */
    public p a(String permission) {
        permissions.add(permission);
        return this;
    }

    /** Asks the system for those permissions the app does not hold yet. */
    public void a() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
