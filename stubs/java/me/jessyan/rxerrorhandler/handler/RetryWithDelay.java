// Stand-in for RxErrorHandler's RetryWithDelay: for retryWhen, retries a failed stream after a delay.
package me.jessyan.rxerrorhandler.handler;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final int maxRetries;
    private final int retryDelaySecond;

    public RetryWithDelay(int maxRetries, int retryDelaySecond) {
        this.maxRetries = maxRetries;
        this.retryDelaySecond = retryDelaySecond;
    }

    /** Up to maxRetries retries, each retryDelaySecond seconds after the error; then the error passes on. */
    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        // Counted per apply call, so each subscription gets its own maxRetries. The library keeps
        // one count in the instance for every stream using it.
        AtomicInteger retryCount = new AtomicInteger();
        return errors.flatMap(t -> retryCount.incrementAndGet() <= maxRetries
                ? Observable.timer(retryDelaySecond, TimeUnit.SECONDS)
                : Observable.<Long>error(t));
    }
}
