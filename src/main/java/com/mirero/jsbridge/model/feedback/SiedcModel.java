/*
 * Returns the device fingerprint as data, read through the application context, with the caller's
 * status and a null message.
 */
package com.mirero.jsbridge.model.feedback;

import com.galvalio.fingerprint.DeviceFingerprintManager;
import com.mirero.base.config.AppConfig;

/**
 * 设备模型
 */
public class SiedcModel extends BaseFeedbackModel<String> {

    public SiedcModel(int status) {
        super(status, null);
        data = DeviceFingerprintManager.getInstance(AppConfig.getContext()).getFingerPrint();
    }
}
