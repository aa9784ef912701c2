package com.galvalio.o2o.stat.event;

/**
 * A stat event built by name, with parameters added one by one; sent through StatReporter.
 */
public class StatEvent extends com.galvalio.o2o.stat.log.StatEvent {

    public StatEvent(String eventId) {
        super(eventId);
    }

    public void putParam(String key, String value) {
        put(key, value);
    }
}
