// Stand-in for RxErrorHandler's ResponseErrorListener: told about every error an ErrorHandleSubscriber gets.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;
import android.util.Log;

public interface ResponseErrorListener {
    /** The default: only logs the error. */
    ResponseErrorListener EMPTY = (context, t) -> Log.w("RxErrorHandler", "Unhandled error", t);

    void handleResponseError(Context context, Throwable t);
}
