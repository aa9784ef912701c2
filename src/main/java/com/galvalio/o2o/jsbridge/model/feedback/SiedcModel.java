/*
 * Feedback whose data is the device fingerprint, fetched from DeviceFingerprintManager with the
 * application context at construction; the caller supplies the status and the message is null.
 */
package com.galvalio.o2o.jsbridge.model.feedback;

import com.galvalio.fingerprint.DeviceFingerprintManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.jsbridge.model.BaseFeedbackModel;

public class SiedcModel extends BaseFeedbackModel<String> {
    
    public SiedcModel(int status) {
        super(status, null);
        super.data = DeviceFingerprintManager.getInstance(AppContextHolder.getAppContext()).getFingerPrint();
    }

}
