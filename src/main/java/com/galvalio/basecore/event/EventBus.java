package com.galvalio.basecore.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus keyed by tag: register (or observe) a tag to get an Observable of the events posted
 * under it, and unregister it with the same tag when done. Null events are not delivered.
 */
public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    private final Map<Object, List<Subject<Object>>> subjects = new HashMap<Object, List<Subject<Object>>>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static EventBus getDefault() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> register(Object tag) {
        List<Subject<Object>> list = subjects.get(tag);
        if (list == null) {
            list = new ArrayList<Subject<Object>>();
            subjects.put(tag, list);
        }
        Subject<Object> subject = PublishSubject.create().toSerialized();
        list.add(subject);
        return (Observable<T>) subject;
    }

    public <T> Observable<T> register(Object tag, Class<T> type) {
        return register(tag);
    }

    public <T> Observable<T> observe(Object tag) {
        return register(tag);
    }

    public <T> Observable<T> observe(Object tag, Class<T> type) {
        return register(tag);
    }

    public <T> Observable<T> toObservable(Object tag, Class<T> type) {
        return register(tag);
    }

    /**
     * Ends every Observable registered under tag.
     */
    public synchronized void unregister(Object tag) {
        List<Subject<Object>> list = subjects.remove(tag);
        if (list != null) {
            for (Subject<Object> subject : list) {
                subject.onComplete();
            }
        }
    }

    /**
     * Ends observable, which register returned for tag.
     */
    public synchronized void unregister(Object tag, Observable<?> observable) {
        List<Subject<Object>> list = subjects.get(tag);
        if (list == null) {
            return;
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) == observable) {
                list.remove(i).onComplete();
            }
        }
        if (list.isEmpty()) {
            subjects.remove(tag);
        }
    }

    public void unobserve(Object tag, Observable<?> observable) {
        unregister(tag, observable);
    }

    public void removeSubscription(Object tag, Observable<?> observable) {
        unregister(tag, observable);
    }

    public void remove(Object tag, Observable<?> observable) {
        unregister(tag, observable);
    }

    /**
     * Delivers event to every Observable registered under tag.
     */
    public void post(Object tag, Object event) {
        if (event == null) {
            return;
        }
        List<Subject<Object>> targets;
        synchronized (this) {
            List<Subject<Object>> list = subjects.get(tag);
            if (list == null) {
                return;
            }
            targets = new ArrayList<Subject<Object>>(list);
        }
        for (Subject<Object> subject : targets) {
            subject.onNext(event);
        }
    }

    public void postEvent(Object tag, Object event) {
        post(tag, event);
    }

    public void sendMessage(Object tag, Object event) {
        post(tag, event);
    }
}
