/*
 * Checks an SMS verification code for the signed-in user's phone. The code goes into the URL path
 * and also into the parameters, alongside mobile and type "4".
 */
package com.galvalio.pay.sub.bankcard.request;

import com.galvalio.pay.sub.bankcard.request.AppBaseRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class SmsVerifyRequest extends AppBaseRequest {

    private String verifyCode;

    public SmsVerifyRequest(String verifyCode) {
        this.verifyCode = verifyCode;
        setRiskControlStatus(true);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "mobile", WandaAccountManager.getInstance().getUserPhone());
        checkNullAndSet(params, "type", "4");
        checkNullAndSet(params, "verifyCode", verifyCode);
    }

    @Override
    protected String getUrl() {
        // For code 123456 this appends /ucenter/v2/verifyCodes/123456/statuses to AppBaseRequest's
        // bare HTTPS URL.
        return super.getUrl() + String.format("/ucenter/v2/verifyCodes/%s/statuses", verifyCode);
    }
}
