package com.galvalio.event.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Page event types. get() gives a new mutable parameter map carrying the type, to which the
 * trackers add their own values (and EventSettingsStore adds event_name).
 */
public enum EventType {
    PAGE_LOAD("page_load"),
    PAGE_SHOW("page_show"),
    PAGE_DISMISS("page_dismiss");

    private final String value;

    EventType(String value) {
        this.value = value;
    }

    public Map<String, String> get() {
        Map<String, String> params = new HashMap<>();
        params.put("event_type", value);
        return params;
    }
}
