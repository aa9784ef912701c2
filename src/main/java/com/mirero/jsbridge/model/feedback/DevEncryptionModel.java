/*
 * Bundles three device identifiers for the bridge: a device fingerprint, a device id, and wdId
 * derived from that device id. All three are read through the application context at construction.
 * Status comes from the caller; the message stays null.
 */
package com.mirero.jsbridge.model.feedback;

import com.galvalio.fingerprint.DeviceFingerprintManager;
import com.mirero.base.config.AppConfig;
import com.mirero.udid.UDIDUtil;

import java.io.Serializable;

/**
 * 设备加密模型
 */
public class DevEncryptionModel extends BaseFeedbackModel<DevEncryptionModel.DeviceEncryption> {

    public DevEncryptionModel(int status) {
        super(status, null);
        data = DeviceEncryption.create();
    }

    public static class DeviceEncryption implements Serializable {
        private String siedc;
        private String ddId;
        private String wdId;

        public static DeviceEncryption create() {
            DeviceEncryption encryption = new DeviceEncryption();
            encryption.siedc = DeviceFingerprintManager.getInstance(AppConfig.getContext()).getFingerPrint();
            encryption.ddId = UDIDUtil.getDeviceId(AppConfig.getContext());
            // The device id is fetched again here and passed in to derive wdId.
            encryption.wdId = UDIDUtil.getWdId(AppConfig.getContext(), UDIDUtil.getDeviceId(AppConfig.getContext()));

            return encryption;

        }
    }

}
