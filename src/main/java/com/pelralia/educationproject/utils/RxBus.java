package com.pelralia.educationproject.utils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app-wide event bus. post hands an event, on the posting thread, to every subscriber of its
 * class (or a superclass) subscribed at that moment; nothing is replayed to later subscribers.
 * The screens dispose their subscriptions with the screen.
 */
public class RxBus {
    private static volatile RxBus instance;

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public static RxBus getDefault() {
        return getInstance();
    }

    public void post(Object event) {
        if (event != null) {
            bus.onNext(event);
        }
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public <T> Disposable toObservable(Class<T> eventType, Consumer<T> consumer) {
        return subscribe(eventType, consumer);
    }

    public <T> Disposable subscribe(Class<T> eventType, Consumer<T> consumer) {
        return toObservable(eventType).subscribe(consumer);
    }

    public <T> Disposable register(Class<T> eventType, Consumer<T> consumer) {
        return subscribe(eventType, consumer);
    }
}
