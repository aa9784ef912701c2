/*
 * Answers a JavaScript query with whether the device supports NFC, checked through
 * DeviceSupportChecker with the application context.
 */
package com.galvalio.pay.sub.common.jsbridge.api;

import com.galvalio.pay.base.jsbridge.JSMessageHandler;
import com.galvalio.pay.util.DeviceSupportChecker;
import com.mirero.base.config.AppConfig;

/**
 * 判断当前设备是否支持NFC功能
 */
public class IsNfcSupported extends JSMessageHandler<IsNfcSupported.RequestData, IsNfcSupported.ResponseData> {

    @Override
    public String getApiName() {
        return "galvalio.card.isNfcSupported";
    }

    @Override
    public void handleRequest(RequestData data) {
        // The check is synchronous on the calling thread, and the request carries no fields, so
        // the answer depends only on the device.
        boolean isNfcSupported = DeviceSupportChecker.isNfcSupported(AppConfig.getContext());

        sendResponse(new ResponseData(isNfcSupported));
    }

    public class RequestData implements JSMessageHandler.RequestData {
    }

    public class ResponseData implements JSMessageHandler.ResponseData {
        private final boolean isNfcSupported;

        public ResponseData(boolean isNfcSupported) {
            this.isNfcSupported = isNfcSupported;
        }
    }
}
