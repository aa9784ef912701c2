package cn.com.melrevik.tsm.business.enums;

/**
 * Card applications the card app service can address.
 */
public enum EnumCardAppType {
    /** Shanghai public transport card app. */
    CARD_APP_TYPE_SH_TOUR
}
