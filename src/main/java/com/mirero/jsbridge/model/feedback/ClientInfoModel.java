/*
 * Reports client types, the app version code and the IP address with status 200. Every field is
 * computed when a ClientInfoData is built, so each new model reads the current values.
 */
package com.mirero.jsbridge.model.feedback;

import com.mirero.base.config.AppConfig;
import com.mirero.base.deviceinfo.DeviceInfoProvider2;
import com.mirero.base.utils.SystemUtil;

import java.io.Serializable;

/**
 * 客户端版本信息模型
 */
public class ClientInfoModel extends BaseFeedbackModel<ClientInfoModel.ClientInfoData> {

    public ClientInfoModel() {
        super(200, "");
        data = new ClientInfoData();
    }

    /**
     * Both version fields hold the same version code from the app context, while the two type
     * fields carry fixed values.
     */
    public static class ClientInfoData implements Serializable {

        /** 客户端类型 */
        private String FFClientType = "2";

        /** 客户端版本 */
        private String FFClientVersion = String.valueOf(SystemUtil.getVersionCode(AppConfig.getContext()));

        /** 客户端类型 */
        private String clientType = "3";

        /** 客户端版本 */
        private String clientVersion = String.valueOf(SystemUtil.getVersionCode(AppConfig.getContext()));

        /** ip地址 */
        private String ipAddr = DeviceInfoProvider2.getIpAddress();

    }

}
