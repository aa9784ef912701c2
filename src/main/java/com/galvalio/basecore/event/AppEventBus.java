package com.galvalio.basecore.event;

import io.reactivex.Observable;

/**
 * Keyed app events on top of the shared EventBus: observe a key to get what is posted under it
 * there, and remove the key when the page goes away.
 */
public class AppEventBus {

    private static final AppEventBus INSTANCE = new AppEventBus();

    public static AppEventBus getInstance() {
        return INSTANCE;
    }

    public <T> Observable<T> observe(String key, Class<T> type) {
        return EventBus.getInstance().observe(key, type);
    }

    public void post(String key, Object event) {
        EventBus.getInstance().post(key, event);
    }

    /**
     * Ends every observer of key.
     */
    public void removeEvent(String key) {
        EventBus.getInstance().unregister(key);
    }
}
