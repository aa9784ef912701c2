/*
 * Callback interface that reports a new availability state as a boolean.
 */
package com.galvalio.indoorlocation;

public interface AvailabilityListener {
    void onAvailabilityChanged(boolean available);
}
