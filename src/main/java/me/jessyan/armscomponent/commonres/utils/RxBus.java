/*
 * Keeps one serialized PublishSubject in a singleton: post feeds it, observable exposes it and
 * dispose ends a subscription.
 */
package me.jessyan.armscomponent.commonres.utils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * One app-wide event bus: whatever is posted reaches every current subscriber.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    /**
     * PublishSubject keeps nothing, so a subscriber misses events posted before it subscribed.
     * toSerialized lets several threads post without overlapping onNext calls.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> observable() {
        return bus;
    }

    public void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
