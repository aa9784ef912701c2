package cn.com.melrevik.tsm.business.enums;

/**
 * Direction of an APDU exchange with the card: commands sent out, responses coming in.
 */
public enum EnumCardIoType {
    CARD_IO_TYPE_OUT,
    CARD_IO_TYPE_IN
}
