package com.galvalio.pay.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * SIM card facts for the SIM bus card pages: the card's serial number (ICCID) and whether the
 * SIM card service app is installed.
 */
public class SimCardUtil {

    /** Package of the operator's SIM card service (wallet) app the applets are loaded through. */
    private static final String SIM_SERVICE_PACKAGE = "chinatelecom.mwallet.open";

    private SimCardUtil() {
    }

    /**
     * The SIM serial number (ICCID); null when there is no SIM or it cannot be read.
     */
    public static String getSimSerialNumber(Context context) {
        if (context == null) {
            return null;
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return manager != null ? manager.getSimSerialNumber() : null;
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getIccid(Context context) {
        return getSimSerialNumber(context);
    }

    public static String getSimCardNumber(Context context) {
        return getSimSerialNumber(context);
    }

    /**
     * True when the SIM card service app is installed.
     */
    public static boolean isSimServiceReady(Context context) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(SIM_SERVICE_PACKAGE, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
