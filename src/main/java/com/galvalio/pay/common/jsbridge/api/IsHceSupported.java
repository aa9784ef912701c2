/*
 * Answers "galvalio.card.isHceSupported" right away with whether NfcUtils reports host card
 * emulation support. It uses the context from AppContextHolder, so unlike the other handlers it
 * checks no fragment and ignores the request.
 */
package com.galvalio.pay.common.jsbridge.api;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.framework.util.NfcUtils;
import com.mirero.base.config.AppContextHolder;

/**
 * 判断设备是否支持模拟卡
 *
 */
public class IsHceSupported extends JSMessageHandler<IsHceSupported.RequestData, IsHceSupported.ResponseData> {

    public class RequestData implements JSMessageHandler.RequestData {
    }

    public class ResponseData implements JSMessageHandler.ResponseData {

        private final boolean isHceSupported;

        public ResponseData(boolean isHceSupported) {
            this.isHceSupported = isHceSupported;
        }
    }


    @Override
    public String getActionName() {
        return "galvalio.card.isHceSupported";
    }

    @Override
    public void handleRequest(RequestData req) {
        // The check runs on every call and is not cached, so each request gets a fresh answer.
        boolean isHceSupported =  NfcUtils.supportsHce(AppContextHolder.getContext());
        respondSuccess(new ResponseData(isHceSupported));
    }
}
