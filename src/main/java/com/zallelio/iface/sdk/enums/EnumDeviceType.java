package com.zallelio.iface.sdk.enums;

/**
 * Kind of secure element a card applet lives on.
 */
public enum EnumDeviceType {
    DEVICE_TYPE_NFC,
    DEVICE_TYPE_CHINATELECOM,
    DEVICE_TYPE_BLUETOOTH,
    DEVICE_TYPE_MOBILE,
    DEVICE_TYPE_BOX_BLUETOOTH
}
