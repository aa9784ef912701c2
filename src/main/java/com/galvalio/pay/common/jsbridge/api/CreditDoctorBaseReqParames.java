package com.galvalio.pay.common.jsbridge.api;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.deviceinfo.DeviceInfoProvider;

/**
 * 返回信用医生H5请求需要的基础参数（用户、登录态、设备、版本）
 *
 */
public class CreditDoctorBaseReqParames extends JSMessageHandler<CreditDoctorBaseReqParames.RequestData, CreditDoctorBaseReqParames.ResponseData> {

    @Override
    public String getActionName() {
        return "common.creditDoctor.baseReqParams";
    }

    @Override
    public void handleRequest(RequestData data) {
        WandaAccountManager account = WandaAccountManager.getInstance();
        ResponseData response = new ResponseData();
        response.uid = account.getUserId();
        response.puid = account.getPlatformUserId();
        response.pLoginToken = account.getPlatformLoginToken();
        response.pwid = account.getPwid();
        response.clientVersion = DeviceInfoProvider.getClientVersion();
        response.udid = DeviceInfoProvider.getUdid();
        response.wdid = DeviceInfoProvider.getWdid();
        response.deviceId = DeviceInfoProvider.getDeviceId();
        response.platform = "android";
        respondSuccess(response);
    }

    public class RequestData implements JSMessageHandler.RequestData {

    }

    public class ResponseData implements JSMessageHandler.ResponseData {
        public String uid;
        public String puid;
        public String pLoginToken;
        public String pwid;
        public String clientVersion;
        public String udid;
        public String wdid;
        public String deviceId;
        public String platform;
    }
}
