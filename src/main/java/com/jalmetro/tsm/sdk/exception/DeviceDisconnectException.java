package com.jalmetro.tsm.sdk.exception;

/**
 * Thrown when the card or SE gives no answer to an APDU (channel gone or device disconnected).
 */
public class DeviceDisconnectException extends Exception {

    public DeviceDisconnectException() {
        super("device disconnected");
    }

    public DeviceDisconnectException(String message) {
        super(message);
    }
}
