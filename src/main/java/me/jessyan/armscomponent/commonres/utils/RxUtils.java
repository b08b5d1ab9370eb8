/*
 * Builds the transformer that presenters compose onto their server calls.
 */
package me.jessyan.armscomponent.commonres.utils;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A server call of a presenter: made on the io threads, answered on the main thread, ended with
 * its view.
 */
public final class RxUtils {
    private RxUtils() {
    }

    public static <T> ObservableTransformer<T, T> applySchedulers(IView view) {
        // Subscription moves to the io threads and answers move to the main thread. The lifecycle
        // binding from RxLifecycleUtils wraps the stream last.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }
}
