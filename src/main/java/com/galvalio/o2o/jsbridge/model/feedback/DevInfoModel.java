/*
 * Feedback whose data is the device-info string from DeviceInfoProvider, read once at
 * construction.
 */
package com.galvalio.o2o.jsbridge.model.feedback;

import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.jsbridge.model.BaseFeedbackModel;

public class DevInfoModel extends BaseFeedbackModel<String> {

    public DevInfoModel(int status, String message) {
        super(status, message);
        super.data = DeviceInfoProvider.getDeviceInfo();
    }

    /**
     * Shorthand that leaves the message null.
     */
    public DevInfoModel(int status) {
        this(status, null);
    }

}
