package com.galvalio.pay.framwork.nfc;

import android.app.Activity;

/**
 * NfcHelper under the names some screens use: enable in onResume, disable in onPause.
 */
public class NfcManager extends NfcHelper {

    public NfcManager(Activity activity) {
        super(activity);
    }

    public void enable() {
        enableForegroundDispatch();
    }

    public void disable() {
        disableForegroundDispatch();
    }
}
