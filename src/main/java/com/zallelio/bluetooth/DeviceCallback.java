package com.zallelio.bluetooth;

/**
 * Blue tooth device callback
 *
 */

public interface DeviceCallback {
}
