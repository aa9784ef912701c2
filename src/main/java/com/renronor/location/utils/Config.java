/*
 * Error codes that Locator passes to IDSLocationListener.onLocatingFail; each failure kind has a
 * distinct value from 1 to 7.
 */
package com.renronor.location.utils;

public class Config {

    public static final String TAG = "Config";

    public static final int BLE_OFF = 1;

    public static final int BLE_NOT_ALLOW = 2;

    public static final int BLE_NO_RESULT = 3;

    public static final int NETWORK_ERROR = 4;

    public static final int SERVER_ERROR = 5;

    public static final int KEY_ILLEGAL = 6;

    public static final int INIT_ERROR = 7;

}
