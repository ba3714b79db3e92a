package cn.pelvimex.eshop.utils.common;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide bus of event objects, subscribed to by type. A sticky event is also kept, the last of
 * its type, for subscribers that come after it.
 */
public class RxBusNew {
    private static final RxBusNew instance = new RxBusNew();
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());
    private final Map<Class<?>, Object> stickyEvents = new HashMap<>();

    public static RxBusNew getDefault() {
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public void postSticky(Object event) {
        synchronized (stickyEvents) {
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    /** The kept sticky event of this type first, if any, then the events to come. */
    public <T> Observable<T> toObservableSticky(Class<T> eventType) {
        synchronized (stickyEvents) {
            Object event = stickyEvents.get(eventType);
            Observable<T> events = bus.ofType(eventType);
            return event == null ? events : events.startWith(eventType.cast(event));
        }
    }
}
