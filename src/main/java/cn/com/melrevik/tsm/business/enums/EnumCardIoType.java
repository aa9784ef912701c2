package cn.com.melrevik.tsm.business.enums;

/**
 * Direction of an APDU exchange with the card: commands sent out, responses coming in.
 */
public enum EnumCardIoType {
    CARD_IO_TYPE_OUT(0),
    CARD_IO_TYPE_IN(1);

    private final int id;

    EnumCardIoType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
