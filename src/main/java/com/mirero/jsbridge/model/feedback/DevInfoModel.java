/*
 * Returns device info as data with the caller's status; the second argument, although named
 * location, is stored as the message.
 */
package com.mirero.jsbridge.model.feedback;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.mirero.base.deviceinfo.DeviceInfoModel;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.base.utils.GsonProvider;

/**
 * 设备信息模型
 */
public class DevInfoModel extends BaseFeedbackModel<String> {

    public DevInfoModel(int status, String location) {
        super(status, location);
        // The provider gives the device info model already as JSON.
        data = DeviceInfoProvider.getDeviceInfo();

    }

    public DevInfoModel(int status) {
        // The single-argument form leaves the message null.
        this(status, null);
    }
}
