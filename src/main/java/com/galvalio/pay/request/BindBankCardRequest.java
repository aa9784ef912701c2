package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.BankCardInfoModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Asks the server which bank and card type a card number belongs to.
 */
public class BindBankCardRequest extends SimpleApiRequest<BankCardInfoModel> {

    private String cardNumber;

    public BindBankCardRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay/v2/getBankInfo";
    }

    @Override
    protected Class<BankCardInfoModel> getResponseClass() {
        return BankCardInfoModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "bankCardNo", cardNumber);
    }

    public BindBankCardRequest setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        return this;
    }
}
