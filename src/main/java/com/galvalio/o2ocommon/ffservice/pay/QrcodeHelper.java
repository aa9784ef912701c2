package com.galvalio.o2ocommon.ffservice.pay;

import android.app.Activity;

import com.galvalio.o2o.business.pay.model.QrcodeResult;

/**
 * Decodes and encodes pay qrcode contents and opens the page a scanned pay qrcode leads to.
 */
public interface QrcodeHelper {

    String decodeQrcode(String data);

    String encodeQrcode(String data);

    boolean handleQrcodeResult(Activity activity, String bizNo, QrcodeResult result);
}
