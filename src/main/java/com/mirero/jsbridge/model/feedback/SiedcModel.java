package com.mirero.jsbridge.model.feedback;

import com.galvalio.fingerprint.FingerprintManager;
import com.mirero.base.config.AppConfig;

/**
 * 设备模型
 */
public class SiedcModel extends BaseFeedbackModel<String> {

    public SiedcModel(int status) {
        super(status, null);
        data = FingerprintManager.getInstance(AppConfig.getContext()).getFingerprint();
    }
}
