/*
 * Keeps a process-wide table from numeric error codes to message text. init fills it from string
 * resources and putMessage adds or overrides entries. getMessage returns the stored text, or an
 * empty string for a code with no entry, such as any code asked for before init runs. The class
 * also provides a null-safe check for the type string "2" and an MD5 hex digest helper.
 */
package com.galvalio.indoorlocation.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseArray;

import com.galvalio.indoorlocation.locatesdk.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ErrorUtils {
	
	/**
	 * ---------------------------------------------------
     * | Classification |        Value     |  Prefix   |
	 * ---------------------------------------------------
     * | normal         |      0, -1       |    ---    |
	 * ---------------------------------------------------
     * | initial error  |      500001-500003    |    5--    |
     * ---------------------------------------------------
     * | range error    |      400001-400002    |    4--    |
     * ---------------------------------------------------
     * | store info     |      600001-600008    |    6--    |
     * ---------------------------------------------------
     * | net            |      800001-800001    |    8--    |
     * ---------------------------------------------------
     * | fp             |      900100-900104    |    9--    |
     * ---------------------------------------------------
     * | warning        |      1000001-1000004    |    10--   |
     * ---------------------------------------------------
     */

    private static final SparseArray<ErrorEntry> messages = new SparseArray<>();

    /**
     * SparseArray.get returns null for a missing key, and that case is mapped to "" so callers
     * never receive null.
     */
    public static String getMessage(int errorCode) {
        ErrorEntry errorEntry = messages.get(errorCode);
        if (errorEntry == null)
            return "";
        return errorEntry.message;
    }

    public static void putMessage(int errorCode, String errorMsg) {
        // Replaces any entry for the same code. A message put after init overrides the resource
        // text until init runs again.
        messages.put(errorCode, new ErrorEntry(errorCode, errorMsg));
    }


	/**
	 * Resolves each string once, in the locale current at the time of the call, so later locale
	 * changes appear only after init is called again.
	 */
	public static void init(Context context) {
        loadMessages(context);
    }

    private static void putResourceMessage(Resources resources, int errorCode, int messageId){
        messages.put(errorCode, new ErrorEntry(errorCode, resources.getString(messageId)));
    }

    /**
     * Pairs a code with its resolved message text; getMessage reads only the message.
     */
    private static class ErrorEntry {
        private final int code;
        private final String message;

        private ErrorEntry(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    public static boolean isTypeTwo(String type) {
        return TextUtils.equals(type, "2");
    }

    /**
     * Returns the MD5 digest as lowercase hex, which is 32 characters for the 16 digest bytes.
     * getBytes uses the platform default charset, so the digest of non-ASCII text depends on that
     * charset. A null input throws NullPointerException. If the algorithm is unavailable, the
     * stack trace is printed and "" is returned.
     */
    public static String md5Hex(String aStr) {
        MessageDigest md5 = null;
        String hs = "";
        try {
            md5 = MessageDigest.getInstance("md5");

            byte[] digest = md5.digest(aStr.getBytes());

            String tmp;
            for(byte b : digest) {
                // Java bytes are signed, so the mask maps them onto 0 to 255; for example, byte -1
                // becomes 255 and prints as "ff".
                int value = b & 255;
                // Values below 16 get a leading zero so each byte gives two digits: 10 becomes
                // "0a" rather than "a", which keeps the output at a fixed length.
                if(value < 16 && value >= 0) {
                    tmp = "0" + Integer.toHexString(value);
                } else {
                    tmp = Integer.toHexString(value);
                }

                hs = hs + tmp;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return  hs;
    }

    private static void loadMessages(Context context) {
	    Resources resources = context.getResources();
	    // Entries are keyed by code, so the order of registration has no effect on lookup. The
	    // codes follow the ranges in the table above.
	    putResourceMessage(resources, 0, R.string.galvalio_indoor_location_error_code_ok);
        putResourceMessage(resources, -1, R.string.galvalio_indoor_location_error_code_unknown);
        putResourceMessage(resources, 500001, R.string.galvalio_indoor_location_error_code_coarse_location_permission_not_granted);
        putResourceMessage(resources, 500003, R.string.galvalio_indoor_location_error_code_ble_not_supported);
        putResourceMessage(resources, 500002, R.string.galvalio_indoor_location_error_code_bluetooth_not_on);
        putResourceMessage(resources, 400001, R.string.galvalio_indoor_location_error_code_ranging_beacon_empty);
        putResourceMessage(resources, 400002, R.string.galvalio_indoor_location_error_code_ranging_beacon_fail);
        putResourceMessage(resources, 600001, R.string.galvalio_indoor_location_error_code_data_affine_fail);
        putResourceMessage(resources, 600002, R.string.galvalio_indoor_location_error_code_data_decrypt_fail);
        putResourceMessage(resources, 600003, R.string.galvalio_indoor_location_error_code_miss_plazainfo);
        putResourceMessage(resources, 600004, R.string.galvalio_indoor_location_error_code_miss_down_url);
        putResourceMessage(resources, 600005, R.string.galvalio_indoor_location_error_code_data_empty);
        putResourceMessage(resources, 600006, R.string.galvalio_indoor_location_error_code_data_beacon_empty);
        putResourceMessage(resources, 600007, R.string.galvalio_indoor_location_error_code_data_aes_decrypt_fail);
        putResourceMessage(resources, 600008, R.string.galvalio_indoor_location_error_code_data_save_beacon_data_fail);
        putResourceMessage(resources, 800001, R.string.galvalio_indoor_location_error_code_net_work);
        putResourceMessage(resources, 900100, R.string.galvalio_indoor_location_error_code_fp_no_beacons);
        putResourceMessage(resources, 900101, R.string.galvalio_indoor_location_error_code_fp_uncertain_floor);
        putResourceMessage(resources, 900102, R.string.galvalio_indoor_location_error_code_fp_no_prints);
        putResourceMessage(resources, 900103, R.string.galvalio_indoor_location_error_code_fp_rssi_error);
        putResourceMessage(resources, 900104, R.string.galvalio_indoor_location_error_code_fp_no_beacon_library);
        putResourceMessage(resources, 1000001, R.string.galvalio_indoor_location_warn_code_miss_fp_down_url);
        putResourceMessage(resources, 1000002, R.string.galvalio_indoor_location_warn_code_write_fp_to_zip);
        putResourceMessage(resources, 1000003, R.string.galvalio_indoor_location_warn_code_data_un_zip);
        putResourceMessage(resources, 1000004, R.string.galvalio_indoor_location_warn_code_no_permission_write_ext);



    }
}
