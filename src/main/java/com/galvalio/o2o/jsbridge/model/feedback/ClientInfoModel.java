/*
 * Always-successful feedback (200, "ok") whose data describes the client with two fixed type codes
 * and the app's version code. SystemUtil reads the version code from the application context held
 * by AppContextHolder.
 */
package com.galvalio.o2o.jsbridge.model.feedback;

import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceInfoProvider2;
import com.mirero.base.utils.SystemUtil;
import com.mirero.jsbridge.model.BaseFeedbackModel;

import java.io.Serializable;

public class ClientInfoModel extends BaseFeedbackModel<ClientInfoModel.ClientInfoData> {
    
    public ClientInfoModel() {
        super(200, "ok");
        data = new ClientInfoData();
    }
    
    /**
     * Every field is filled by its initializer while the object is built, so each new
     * ClientInfoModel reads the version code and the DeviceInfoProvider2 value afresh rather than
     * caching them.
     */
    public static class ClientInfoData implements Serializable {
        
        private static final String CLIENT_TYPE_IOS_WANDA_ANDROID_GALVALIO = "2";
        private static final String CLIENT_TYPE_ANDROID_WANDA_ANDROID_GALVALIO = "3";

        private String FFClientType = CLIENT_TYPE_IOS_WANDA_ANDROID_GALVALIO;
        /**
         * The integer version code becomes a decimal string, e.g. 57 gives "57".
         */
        private String FFClientVersion = String.valueOf(SystemUtil.getVersionCode(AppContextHolder.getAppContext()));
        private String clientType = CLIENT_TYPE_ANDROID_WANDA_ANDROID_GALVALIO;
        private String clientVersion = String.valueOf(SystemUtil.getVersionCode(AppContextHolder.getAppContext()));
        private String ipAddr = DeviceInfoProvider2.getLibVersion();
    }

}
