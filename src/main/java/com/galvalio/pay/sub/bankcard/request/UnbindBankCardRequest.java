/*
 * Builds a DELETE request, with risk control turned on, that unbinds a bank card. It sends member
 * ID, card ID and payment password as parameters and parses the reply as a StatusModel. The member
 * ID goes both into the URL path and into the parameters, so setMemberId must be called before
 * getUrl runs; otherwise the path ends in "null".
 */
package com.galvalio.pay.sub.bankcard.request;

import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 解绑银行卡
 */
public class UnbindBankCardRequest extends SimpleApiRequest<StatusModel> {

    /**
     * 会员ID
     */
    private String memberId;

    /**
     * 卡ID
     */
    private String cardId;

    /**
     * 支付密码
     */
    private String payPwd;

    public UnbindBankCardRequest() {
        // DELETE
        setMethod(3);
        setRiskControlStatus(true);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params p) {
        super.setParams(p);
        checkNullAndSet(p, "memberId", memberId);
        checkNullAndSet(p, "cardId", cardId);
        checkNullAndSet(p, "payPwd", payPwd);
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setCardId(String cardId) { this.cardId = cardId; }

    public void setPayPwd(String payPwd) { this.payPwd = payPwd; }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        // Built on the HTTPS server base; a null memberId is concatenated as the text "null".
        return getHttpsServerApiUrl() + "/pay/v2/bankCards/" + memberId;
    }

    @Override
    protected Class<StatusModel> getResponseClass() {
        return StatusModel.class;
    }
}
