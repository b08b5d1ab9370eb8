// Stand-in for RxTool's toast (b.a_2): shows messages with android.widget.Toast.
package com.vondear.rxtool.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.vondear.rxtool.u;

public final class a_2 {

    private static final String TAG = "RxToast";

    private a_2() {
    }

    /** Error message. */
    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
        show(msg);
    }

    /** Success message. */
    public static void d(String msg) {
        Log.i(TAG, String.valueOf(msg));
        show(msg);
    }

    /** Warning or hint. */
    public static void b(String msg) {
        Log.w(TAG, String.valueOf(msg));
        show(msg);
    }

    private static void show(final String msg) {
        final Context context = u.appContext();
        if (context == null) {
            // u.a_6(Context) has not run yet: there is nothing to show the toast on; it is logged above.
            return;
        }
        Runnable makeToast = new Runnable() {
            @Override
            public void run() {
                // A plain system toast, unlike RxTool's RxToast, which shows its own styled toast
                // with an icon for each kind.
                Toast.makeText(context, msg == null ? "" : msg, Toast.LENGTH_SHORT).show();
            }
        };
        // Callers also toast from background threads (Rx onNext without observeOn).
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeToast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(makeToast);
        }
    }
}
