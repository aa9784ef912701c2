/*
 * Immutable holder of a single event name, stored as a URL string and built through a Builder. The
 * Builder rejects a null URL when it is set and again in build(), so every EventRequest has a
 * non-null URL.
 */
package com.galvalio.o2o.framework.rxjava.rxbus;

/**
 * The target event name.
 */

public final class EventRequest {
    private final String url;

    private EventRequest(Builder builder) {
        url = builder.url;
    }

    public String getUrl() {
        return url;
    }

    public static class Builder {
        private String url;

        public Builder setUrl(String url) {
            if (url == null) {
                throw new IllegalArgumentException("url == null");
            }
            this.url = url;
            return this;
        }

        public EventRequest build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new EventRequest(this);
        }
    }
}
