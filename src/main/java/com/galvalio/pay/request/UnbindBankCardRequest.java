package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Unbinds a bank card; the pay password confirms it. A DELETE on the member's bank cards.
 */
public class UnbindBankCardRequest extends SimpleApiRequest<BaseErrorModel> {

    private String memberId;
    private String cardId;
    private String password;

    public UnbindBankCardRequest() {
        setMethod(3);
        setRiskControlStatus(true);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay/v2/bankCards/" + memberId;
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", memberId);
        checkNullAndSet(params, "cardId", cardId);
        checkNullAndSet(params, "payPwd", password);
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
