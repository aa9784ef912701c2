/*
 * Feedback carrying three device identifiers gathered at construction: the fingerprint from
 * DeviceFingerprintManager, the UDID, and the value UDIDUtil.getInfoMD5 returns for that UDID. The
 * caller supplies the status and the message stays null.
 */
package com.galvalio.o2o.jsbridge.model.feedback;

import com.galvalio.fingerprint.DeviceFingerprintManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.jsbridge.model.BaseFeedbackModel;
import com.mirero.udid.UDIDUtil;

import java.io.Serializable;

public class DevEncryptionModel extends BaseFeedbackModel<DevEncryptionModel.DeviceEncryption> {

    public DevEncryptionModel(int status) {
        super(status, null);
        super.data = DeviceEncryption.create();
    }

    public static class DeviceEncryption implements Serializable {
        
        private String siedc;
        private String ddId;
        private String wdId;
        
        /**
         * Fills the payload in one pass. getUdid is called twice, once for ddId and once as input
         * to getInfoMD5, so the two fields match only while it returns the same value.
         */
        public static DeviceEncryption create() {
            DeviceEncryption encryption = new DeviceEncryption();
            encryption.siedc = DeviceFingerprintManager.getInstance(AppContextHolder.getAppContext())
                    .getFingerPrint();
            encryption.ddId = UDIDUtil.getUdid(AppContextHolder.getAppContext());
            encryption.wdId = UDIDUtil.getInfoMD5(AppContextHolder.getAppContext(),
                    UDIDUtil.getUdid(AppContextHolder.getAppContext()));
            return encryption;
        }
    }

}
