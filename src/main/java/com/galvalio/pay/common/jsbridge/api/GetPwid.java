/*
 * Returns the pwid held by AccountConsolidationManager to the H5 page. The value goes back
 * unchanged with no checks, and the request's param field is never read.
 */
package com.galvalio.pay.common.jsbridge.api;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.common.account.manager.AccountConsolidationManager;

/**
 * 获取Pwid
 *
 */
public class GetPwid extends JSMessageHandler<GetPwid.RequestData, GetPwid.ResponseData> {


    @Override
    public String getActionName(){
        return "common.getPwid";
    }

    @Override
    public void handleRequest(RequestData data) {
        // Needs no fragment check, since nothing in this handler touches the fragment.
        respondSuccess(new ResponseData(AccountConsolidationManager.getInstance().getPwid()));
    }
    public class RequestData implements JSMessageHandler.RequestData{
        private String param;

        public String getParam(){
            return param;
        }
    }

    public class ResponseData implements JSMessageHandler.ResponseData{
        private String pwid;

        public ResponseData(String pwid){
            this.pwid = pwid;
        }
    }
}
