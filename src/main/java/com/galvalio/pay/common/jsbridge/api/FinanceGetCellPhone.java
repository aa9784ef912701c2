package com.galvalio.pay.common.jsbridge.api;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.mirero.account.WandaAccountManager;

/**
 * 金融页面获取当前登录用户的手机号
 *
 */
public class FinanceGetCellPhone extends JSMessageHandler<FinanceGetCellPhone.RequestData, FinanceGetCellPhone.ResponseData> {

    @Override
    public String getActionName() {
        return "common.finance.getCellPhone";
    }

    @Override
    public void handleRequest(RequestData data) {
        respondSuccess(new ResponseData(WandaAccountManager.getInstance().getUserPhone()));
    }

    public class RequestData implements JSMessageHandler.RequestData {

    }

    public class ResponseData implements JSMessageHandler.ResponseData {
        public String phoneNO;

        public ResponseData(String phoneNO) {
            this.phoneNO = phoneNO;
        }
    }
}
