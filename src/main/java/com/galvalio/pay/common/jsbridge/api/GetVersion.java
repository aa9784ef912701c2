/*
 * Returns the app's version name and version code, both looked up through PermissionUtils with the
 * fragment's context. The fragment must be present and added; otherwise the call is dropped and no
 * response is sent.
 */
package com.galvalio.pay.common.jsbridge.api;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.framework.util.PermissionUtils;

/**
 * 获取应用版本名和版本号
 *
 */
public class GetVersion extends JSMessageHandler<GetVersion.RequestData,GetVersion.ResponseData> {
    @Override
    public String getActionName() {
        return "galvalio.lifepay.getVersion";
    }

    @Override
    public void handleRequest(RequestData data) {
        if (getFragment() != null && getFragment().isAdded()){
            respondSuccess(new ResponseData(PermissionUtils.getVersionName(getFragment().getContext()),PermissionUtils.getVersionCode(getFragment().getContext())));
        }
    }
    public class RequestData implements JSMessageHandler.RequestData{

    }

    /**
     * version holds the name string and versionCode the integer code.
     */
    public class ResponseData implements JSMessageHandler.ResponseData{
        private String version;
        private int versionCode;

        public ResponseData(String version, int versionCode) {
            this.version = version;
            this.versionCode = versionCode;
        }
    }
}
