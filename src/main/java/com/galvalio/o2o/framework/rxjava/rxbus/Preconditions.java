package com.galvalio.o2o.framework.rxjava.rxbus;

/**
 * Argument checks of the rx bus client.
 */
final class Preconditions {

    private Preconditions() {
    }

    static <T> T checkNotNull(T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }

    static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
