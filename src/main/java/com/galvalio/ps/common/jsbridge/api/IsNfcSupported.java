/*
 * Answers the isNfcSupported action synchronously with the result of NfcUtils for the application
 * context. Because it does not use the fragment or read the request data, it replies even without
 * an attached fragment.
 */
package com.galvalio.ps.common.jsbridge.api;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.framework.util.NfcUtils;
import com.mirero.base.config.AppContextHolder;

public class IsNfcSupported extends JSMessageHandler<IsNfcSupported.RequestData, IsNfcSupported.ResponseData> {

    @Override
    public String getActionName() {
        return "galvalio.card.isNfcSupported";
    }

    @Override
    public void handleRequest(RequestData requestData) {
        boolean isNfcSupported = NfcUtils.isSupported(AppContextHolder.getContext());
        respondSuccess(new ResponseData(isNfcSupported));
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
