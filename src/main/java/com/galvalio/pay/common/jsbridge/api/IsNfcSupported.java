/*
 * Answers the JS bridge call named by getApiName with whether the device supports NFC. The check
 * goes through NfcUtils with the application context, and the answer is returned synchronously in
 * a ResponseData.
 */
package com.galvalio.pay.common.jsbridge.api;

import com.galvalio.pay.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.framework.util.NfcUtils;
import com.mirero.base.config.AppConfig;

public class IsNfcSupported extends JSMessageHandler<IsNfcSupported.RequestData, IsNfcSupported.ResponseData> {
    
    @Override
    public String getApiName() {
        return "galvalio.card.isNfcSupported";
    }
    
    @Override
    public void handleRequest(RequestData requestData) {
        // The request carries no fields, so the answer depends only on the device.
        boolean support = NfcUtils.isNfcSupported(AppConfig.getContext());
        this.respond(new ResponseData(support));
    }

    /**
     * The request data
     */
    public class RequestData implements JSMessageHandler.RequestData {
        
    }
    
    /**
     * The response data
     */
    public class ResponseData implements JSMessageHandler.ResponseData {
        
        private final boolean isNfcSupported;
        
        public ResponseData(boolean isSupported) {
            this.isNfcSupported = isSupported;
        }
        
    }
    
}
