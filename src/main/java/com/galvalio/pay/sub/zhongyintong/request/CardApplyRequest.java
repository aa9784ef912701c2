/*
 * Builds the card-apply call, which sends a new payment password and its confirmation along with
 * the inherited uid and parses the reply into ZhongyinTongCardApplyModel. Callers set both
 * passwords through the chained setters before sending. The fields are read only when setParams
 * runs.
 */
package com.galvalio.pay.sub.zhongyintong.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongCardApplyModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class CardApplyRequest extends ZhongyinTongBaseRequest<ZhongyinTongCardApplyModel> {
    //新支付密码（跟确认密码保持一致
    private String newPassRe;
    //新支付密码
    private String newPass;

    public CardApplyRequest setNewPass(String newPass) {
        this.newPass = newPass;
        return this;
    }

    public CardApplyRequest setNewPassRe(String newPassRe) {
        this.newPassRe = newPassRe;
        return this;
    }

    /**
     * Method code 1 is the same code the password-change request documents as post.
     */
    public CardApplyRequest() {
        setMethod(1);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Super runs first so the uid entry from the base class is added before the two password
        // fields.
        super.setParams(params);
        checkNullAndSet(params, "newPassRe", newPassRe);
        checkNullAndSet(params, "newPass", newPass);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ocard-xapi/v1/zyt/cardApply";
    }

    @Override
    protected Class<ZhongyinTongCardApplyModel> getResponseClass() {
        return ZhongyinTongCardApplyModel.class;
    }
}
