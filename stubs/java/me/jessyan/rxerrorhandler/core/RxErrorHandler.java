// Stand-in for RxErrorHandler's RxErrorHandler: the app-wide end of stream errors, which it logs.
package me.jessyan.rxerrorhandler.core;

import android.util.Log;

public final class RxErrorHandler {

    /**
     * Only logs here; the library passes errors to the listener it was built with.
     */
    public void handleError(Throwable t) {
        Log.w("RxErrorHandler", "Unhandled error", t);
    }
}
