package com.galvalio.pay.common.jsbridge.api;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.mirero.base.deviceinfo.DeviceInfoProvider;

/**
 * 返回风控所需的设备信息（设备信息json、设备指纹）
 *
 */
public class Bill99RiskInfo extends JSMessageHandler<Bill99RiskInfo.RequestData, Bill99RiskInfo.ResponseData> {

    @Override
    public String getActionName() {
        return "common.99bill.getRiskInfo";
    }

    @Override
    public void handleRequest(RequestData data) {
        ResponseData response = new ResponseData();
        response.deviceInfo = DeviceInfoProvider.getDeviceInfo();
        response.fingerprint = DeviceInfoProvider.getFingerprint();
        response.deviceId = DeviceInfoProvider.getDeviceId();
        response.imei = DeviceInfoProvider.getImei();
        respondSuccess(response);
    }

    public class RequestData implements JSMessageHandler.RequestData {

    }

    public class ResponseData implements JSMessageHandler.ResponseData {
        public String deviceInfo;
        public String fingerprint;
        public String deviceId;
        public String imei;
    }
}
