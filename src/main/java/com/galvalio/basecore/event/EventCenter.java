package com.galvalio.basecore.event;

/**
 * The app's tagged event bus under the name some screens use; it hands out the one
 * {@link EventBus}, so events posted here reach everything registered there.
 */
public final class EventCenter {

    private EventCenter() {
    }

    public static EventBus getInstance() {
        return EventBus.getInstance();
    }
}
