package com.jalmetro.tsm.sdk.sp.enums;

/**
 * State of a card applet found when selecting it.
 */
public enum EnumCardAppStatus {
    CARD_STATUS_OK,
    CARD_STATUS_LOCK,
    CARD_STATUS_APPLET_NO_EXIST,
    CARD_STATUS_UNKNOWN;

    public boolean isOk() {
        return this == CARD_STATUS_OK;
    }

    public boolean isLock() {
        return this == CARD_STATUS_LOCK;
    }
}
