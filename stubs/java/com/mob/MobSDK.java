// Stand-in for MobSDK: records the application context that ShareSDK would use.
package com.mob;

import android.content.Context;

public final class MobSDK {

    private static Context context;

    private MobSDK() {
    }

    public static void init(Context ctx) {
        // This stub only stores the context, while the real MobSDK.init also starts the Mob SDK.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }
}
