// Stand-in for the Polyv SDK (common UI: event bus between the chat manager's callbacks and the
// chat views). The last event of each type is kept, so a view that subscribes later still gets
// the current state; clear() forgets the kept events. Only the members the project calls.
package com.easefun.polyv.commonui.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class PolyvChatEventBus {
    private static final PolyvChatEventBus INSTANCE = new PolyvChatEventBus();
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Class<?>, Object> lastEvents = new ConcurrentHashMap<>();

    public static PolyvChatEventBus get() {
        return INSTANCE;
    }

    public static void clear() {
        INSTANCE.lastEvents.clear();
    }

    public void post(Object event) {
        lastEvents.put(event.getClass(), event);
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(final Class<T> eventType) {
        Object last = lastEvents.get(eventType);
        Observable<T> live = bus.ofType(eventType);
        return last == null ? live : live.startWith(eventType.cast(last));
    }
}
