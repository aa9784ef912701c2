package com.mirero.beacon;

/**
 * Thrown when the device has no Bluetooth LE support at all.
 */
public class BleNotAvailableException extends RuntimeException {

    public BleNotAvailableException(String message) {
        super(message);
    }
}
