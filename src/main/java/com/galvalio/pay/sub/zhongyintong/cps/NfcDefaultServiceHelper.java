/*
 * Makes sure ApduService is the payment default for NFC card emulation. On devices with NFC and
 * HCE it checks whether the service already holds the payment category and, if not, opens the
 * system screen that asks the user to choose it.
 */
package com.galvalio.pay.sub.zhongyintong.cps;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.os.Build;

import com.galvalio.o2o.framework.util.NfcUtils;
import com.galvalio.pay.sub.zhongyintong.cps.service.ApduService;

public class NfcDefaultServiceHelper {

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setAsDefaultPaymentService(Activity activity) {
        boolean supported = NfcUtils.supportsHce(activity) && NfcUtils.isSupported(activity);
        if (supported) {
            CardEmulation cardEmuService = CardEmulation.getInstance(NfcAdapter.getDefaultAdapter(activity));
            ComponentName componentName = new ComponentName(activity.getApplicationContext(), ApduService.class.getCanonicalName());

            // The prompt appears only while another service is default, so once the user has
            // agreed, further calls open nothing.
            if (!cardEmuService.isDefaultServiceForCategory(componentName, CardEmulation.CATEGORY_PAYMENT)) {
                Intent intent = new Intent(CardEmulation.ACTION_CHANGE_DEFAULT);
                intent.putExtra(CardEmulation.EXTRA_CATEGORY, CardEmulation.CATEGORY_PAYMENT);
                intent.putExtra(CardEmulation.EXTRA_SERVICE_COMPONENT, componentName);
                activity.startActivity(intent);
            }
        }
    }
}
