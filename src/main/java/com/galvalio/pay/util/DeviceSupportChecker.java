package com.galvalio.pay.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

/**
 * NFC / HCE abilities of the device, for the bus card and cloud pay pages.
 */
public class DeviceSupportChecker {

    private DeviceSupportChecker() {
    }

    public static boolean isNfcSupported(Context context) {
        return context != null && NfcAdapter.getDefaultAdapter(context) != null;
    }

    /**
     * NFC present and switched on.
     */
    public static boolean isNfcEnabled(Context context) {
        if (context == null) {
            return false;
        }
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Host card emulation (paying with the phone as a card).
     */
    public static boolean isHceSupported(Context context) {
        return context != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION);
    }

    /**
     * The device can act as a pay card (HCE).
     */
    public static boolean isDeviceSupported(Context context) {
        return isHceSupported(context);
    }

    public static boolean isSupported(Context context) {
        return isDeviceSupported(context);
    }

    /**
     * The feature the card needs (NFC) is switched on.
     */
    public static boolean isFeatureEnabled(Context context) {
        return isNfcEnabled(context);
    }

    public static boolean isEnabled(Context context) {
        return isFeatureEnabled(context);
    }
}
