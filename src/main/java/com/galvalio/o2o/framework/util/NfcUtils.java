/*
 * NFC capability checks for a context: whether an adapter exists, whether it is switched on,
 * whether an intent carries a discovered tag, and whether host card emulation is supported. A
 * missing adapter or a null intent gives false rather than an exception.
 */
package com.galvalio.o2o.framework.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Build;

public class NfcUtils {
    public static boolean isSupported(Context context) {
        return NfcAdapter.getDefaultAdapter(context) != null;
    }

    public static boolean isNfcSupported(Context context) {
        return isSupported(context);
    }

    public static boolean hasTag(Intent intent) {
        return intent != null && (intent.getParcelableExtra(NfcAdapter.EXTRA_TAG) != null);
    }

    public static boolean isEnabled(Context context) {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }

    public static boolean supportsHce(Context context) {
        // Host card emulation arrived in API 19, so the feature is queried only from that level
        // on.
        if (Build.VERSION.SDK_INT < 19) {
            return false;
        } else {
            return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION);
        }
    }
}
