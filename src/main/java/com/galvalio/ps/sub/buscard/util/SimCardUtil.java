/*
 * Helpers for SIM-based cards. They read the SIM serial number through TelephonyManager and
 * classify the operator by fixed prefixes, test fixed positions of that number, convert between
 * hex strings and bytes, build a command header and check response suffixes. Each operator check
 * reads the serial number again rather than sharing one read. checkSimCardPresent depends on
 * getSimOperatorCode returning "" when no operator matches.
 */
package com.galvalio.ps.sub.buscard.util;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.galvalio.o2o.framework.util.PermissionUtils;
import com.galvalio.ps.R;
import com.galvalio.ps.common.util.CitizenCardDialogs;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.mirero.downloadmanager.util.DownloadPathHelper;

public class SimCardUtil {

    /**
     * True when the serial number starts with either of two fixed prefixes; a null or empty number
     * gives false.
     */
    private static boolean isUnicomSim(Context context) {
        String imsi = SimCardUtil.getSimSerialNumber2(context);
        if (!TextUtils.isEmpty(imsi)) {
            return imsi.startsWith("898601") ||
                    imsi.startsWith("898609");
        }
        return false;
    }

    private static boolean isTelecomSim(Context context) {
        String imsi = SimCardUtil.getSimSerialNumber2(context);
        if (!TextUtils.isEmpty(imsi)) {
            return imsi.startsWith("898603") ||
                    imsi.startsWith("898606") ||
                    imsi.startsWith("898611");
        }
        return false;
    }

    /**
     * Checks run in a fixed order and the first match returns its code. An empty serial number, or
     * one matching no prefix group, returns "".
     */
    public static String getSimOperatorCode(Context context) {
        String imsi = getSimSerialNumber2(context);
        if (TextUtils.isEmpty(imsi)) {
            return "";
        } else if (isUnicomSim(context)) {
            return "2002";
        } else if (isTelecomSim(context)) {
            return "2003";
        } else if (isMobileSim(context)) {
            return "2001";
        }
        return "";
    }

    private static boolean isMobileSim(Context context) {
        String imsi = getSimSerialNumber2(context);
        if (!TextUtils.isEmpty(imsi)) {
            return imsi.startsWith("898600") ||
                    imsi.startsWith("898602");
        }
        return false;
    }

    /**
     * Returns TelephonyManager's SIM serial number as-is, which may be null; every check in this
     * class goes through this method.
     */
    public static String getSimSerialNumber2(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getSimSerialNumber();
    }

    /**
     * Needs at least 11 characters and a match in isUnicomSim. The characters at indexes 9 and 10
     * must then read "11"; for example "xxxxxxxxx11..." passes that step.
     */
    public static boolean hasCityCode11(Context context) {
        String resultIMSI = getSimSerialNumber2(context);
        if (!TextUtils.isEmpty(resultIMSI)
                && resultIMSI.length() >= 11
                && isUnicomSim(context)) {
            String regionCode = resultIMSI.substring(9, 11);
            if ("11".equals(regionCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares indexes 10 to 12 against two fixed codes. A number shorter than 13 characters
     * leaves "" in place, which matches neither, so the result is false.
     */
    public static boolean hasRegionCode(Context context) {
        String resultIMSI = getSimSerialNumber2(context);
        String localAreaCode = "";
        if (!TextUtils.isEmpty(resultIMSI) && resultIMSI.length() >= 13) {
            localAreaCode = resultIMSI.substring(10, 13);
        }
        return "010".equals(localAreaCode) || "512".equals(localAreaCode);
    }

    /**
     * Packs two characters into each byte, high nibble first, so "0a1F" gives {0x0A, 0x1F}. A
     * trailing odd character is dropped, and null or "" returns null.
     */
    public static byte[] hexToBytes(String hexString) {
        byte[] bRet = null;
        if (hexString != null && !hexString.equals("")) {
            hexString = hexString.toUpperCase();
            int len = hexString.length() / 2;
            char[] hexChars = hexString.toCharArray();
            bRet = new byte[len];
            for (int i = 0; i < len; i++) {
                bRet[i] = (byte) ((hexCharToBytes(hexChars[i * 2]) << 4) | hexCharToBytes(hexChars[i * 2 + 1]));
            }
        }
        return bRet;
    }

    /**
     * The character's position in the set is its nibble value. Callers must pass uppercase, which
     * hexToBytes ensures.
     */
    private static byte hexCharToBytes(char hex) {
        String hexCharSet = "0123456789ABCDEF";
        return (byte) hexCharSet.indexOf(hex);
    }

    /**
     * Always five bytes long, with the command cast to a byte (its low 8 bits) at index 2.
     */
    public static byte[] buildCommandHeader(int command) {
        return new byte[]{0x00, (byte) 0xB2, (byte) command, (byte) 0xC4, (byte) 0x17};
    }

    /**
     * Big-endian: byte 0 holds bits 63 to 56. For example, 1 gives seven zero bytes followed by
     * 0x01.
     */
    public static byte[] longToBytes(long value) {
        byte[] longBytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            int offset = 64 - (i + 1) * 8;
            longBytes[i] = (byte) ((value >> offset) & 0xff);
        }
        return longBytes;
    }

    public static boolean isTelecomAppInstalled(Context context) {
        return PermissionUtils.isAppInstalled(context, "chinatelecom.mwallet.open");
    }

    /**
     * Emits two lowercase digits per byte, padding with a leading zero, so {0x0A, 0xFF} gives
     * "0aff". Null or empty input returns null rather than "".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder("");
        String result;
        if (bytes != null && bytes.length > 0) {
            for (int i = 0; i < bytes.length; i++) {
                int v = bytes[i] & 0xFF;
                String hv = Integer.toHexString(v);
                if (hv.length() < 2) {
                    sb.append(0);
                }
                sb.append(hv);
            }
            result = sb.toString();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Any string not ending in "9000" counts as an error, and so does null.
     */
    public static boolean isResponseError(String resultStr) {
        if (resultStr == null || !resultStr.endsWith("9000")) {
            return true;
        } else
            return false;
    }

    public static String getDownloadDirectory() {
        return DownloadPathHelper.getDownloadDirectory();
    }

    /**
     * A null activity returns false without a dialog. An unrecognized operator shows
     * sim_card_not_exist and also returns false.
     */
    public static boolean checkSimCardPresent(FragmentActivity activity) {

        if (activity != null) {
            String operatorCode = getSimOperatorCode(activity);

            if (TextUtils.isEmpty(operatorCode)) {

                CitizenCardDialogs.showDialog(activity, R.string.sim_card_not_exist, false);

            } else {

                return true;
            }
        }
        return false;
    }

    //是否是sim卡
    public static boolean isSpecialCardType(BoundCitizenCardListModel.Data cardData) {
        // Card types "8" and "9" count as special; null card data returns false.
        if (cardData != null) {
            String type = cardData.getCardType();
            if ("9".equals(type) || "8".equals(type)) {//sim卡
                return true;
            }
        }
        return false;
    }

}
