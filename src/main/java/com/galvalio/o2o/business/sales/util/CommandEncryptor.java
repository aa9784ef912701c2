/*
 * Builds key bytes from a numeric persistID, a beacon UUID hex string and an index. buildKeyBytes
 * derives four hex chars from a sine of index and persistID. It splices them, plus the index byte
 * and the persistID byte, into the UUID at fixed offsets, then parses the hex into bytes.
 */
package com.galvalio.o2o.business.sales.util;

import android.support.annotation.NonNull;

/**
 * 根据 persistID 与 beacon UUID 生成密钥字节
 */

public class CommandEncryptor {
    @NonNull
    public static String toHex(byte b) {
        // Masking with 0xFF drops sign extension, so byte -1 gives FF and byte 5 gives 05 after
        // padding.
        String result = Integer.toHexString(0XFF & b);
        if (result.length() == 1) {
            result = '0' + result;
        }
        return result.toUpperCase();
    }

    public static String buildKeyString(String beaconUuid, String leftHex, int index, int modPersistID) {
        // The casts keep only the low 8 bits; for example, index 300 becomes 2C.
        return insertKeyParts(beaconUuid, leftHex, toHex(((byte) index)), toHex((byte) modPersistID));
    }

    public static String insertKeyParts(String uuid, String keyLeft, String keyMiddle, String keyRight) {
        if (keyMiddle.length() == 1) {
            keyMiddle = "0" + keyMiddle;
        }
        StringBuffer buffer = new StringBuffer(uuid);
        // Offsets refer to the buffer after the earlier inserts; a 32-char uuid grows to 40 chars,
        // which is 20 bytes.
        buffer.insert(6, keyLeft.substring(0, 2))
                .insert(16, keyLeft.substring(2))
                .insert(20, keyMiddle)
                .insert(30, keyRight);
        return buffer.toString();
    }

    public static String hexFromSine(int persistID, int index) {
        // The value lies between 5618 and 64382, so the hex is always four chars. For example,
        // persistID 0 and index 0 give 39146, which is hex 98EA.
        double offsetValue = 29382 * Math.sin((index + 1) * 3 + persistID) + 35000;
        return Long.toHexString(Math.round(offsetValue)).toUpperCase();
    }

    public static byte[] buildKeyBytes(String persistID, String beaconUuid, int index) {
        // A non-numeric persistID makes Integer.valueOf throw NumberFormatException.
        int pid = Integer.valueOf(persistID);
        String hexFromSine = hexFromSine(pid, index);
        String keyString = buildKeyString(beaconUuid, hexFromSine, index, pid);
        return hexToBytes(keyString);
    }

    public static byte[] hexToBytes(String hexString) {
        if (hexString.length() < 1){
            return null;
        } else {
            // An odd trailing char is dropped, and a non-hex char throws NumberFormatException.
            byte[] result = new byte[(hexString.length()) / 2];
            for (int i = 0; i < (hexString.length()) / 2; i++) {
                int high = Integer.parseInt(hexString.substring(i * 2, i * 2 + 1), 16);
                int low = Integer.parseInt(hexString.substring(i * 2 + 1, i * 2 + 2), 16);
                result[i] = (byte) (high * 16 + low);
            }
            return result;
        }
    }
}
