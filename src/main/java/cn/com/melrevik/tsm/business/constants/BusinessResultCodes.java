package cn.com.melrevik.tsm.business.constants;

/**
 * Two-byte result codes at the head of platform replies, and APDU headers the businesses look
 * for.
 */
public final class BusinessResultCodes {

    private BusinessResultCodes() {
    }

    /** Codes of business replies. */
    public static final class Response {
        public static final byte[] SUCCESS = {0x00, 0x00};
        /** The reply carries a script to run; send its result back. */
        public static final byte[] CONTINUE = {0x00, 0x01};
    }

    /** Codes of card issue replies. */
    public static final class PlatformStatus {
        public static final byte[] SUCCESS = {0x00, 0x00};
        public static final byte[] CONTINUE = {0x00, 0x01};
    }

    public static final class Apdu {
        /** Header of CREDIT FOR LOAD: a script holding it has written the load to the card. */
        public static final byte[] HEAD_SUCCESS = {(byte) 0x80, 0x52, 0x00, 0x00, 0x0B};
    }
}
