package com.galvalio.pay.sub.card.protocol;

/**
 * Hex text to bytes and back, for APDU commands and replies.
 */
final class ApduHex {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private ApduHex() {
    }

    static String toHex(byte[] data) {
        if (data == null) {
            return null;
        }
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[i * 2] = DIGITS[(data[i] >> 4) & 0x0F];
            out[i * 2 + 1] = DIGITS[data[i] & 0x0F];
        }
        return new String(out);
    }

    static byte[] toBytes(String hex) {
        int len = hex.length() / 2;
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }

    /** SELECT by name: 00 A4 04 00, the AID's byte length, then the AID. */
    static String selectByAid(String aid) {
        return "00A40400" + toHex(new byte[]{(byte) (aid.length() / 2)}) + aid;
    }

    /** A reply is good only when it ends with status word 9000. */
    static boolean isSuccess(String reply) {
        return reply != null && reply.length() >= 4 && reply.toUpperCase().endsWith("9000");
    }
}
