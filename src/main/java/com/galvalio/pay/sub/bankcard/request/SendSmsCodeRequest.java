/*
 * Builds a POST request to the user-center verify-codes endpoint that sends a mobile number and a
 * fixed type value of "4".
 */
package com.galvalio.pay.sub.bankcard.request;

import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class SendSmsCodeRequest extends AppBaseRequest {
    
    /**
     * Read from the current account when the request is created; setMobile can replace it before
     * params are built.
     */
    private String mobile = WandaAccountManager.getInstance().getUserPhone();
    
    public SendSmsCodeRequest() {
        // POST
        setMethod(1);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params p) {
        super.setParams(p);
        checkNullAndSet(p, "mobile", mobile);
        checkNullAndSet(p, "type", "4");
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    protected String getUrl() {
        return super.getUrl() + "/ucenter/v2/verifyCodes";
    }
}
