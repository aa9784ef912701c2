/*
 * Lists the member's bank cards as a MyBankListModel. It uses method code 0, takes memberId from
 * getUid, and adds an optional cardType filter.
 */
package com.galvalio.pay.sub.bankcard.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 我的银行卡
 */
public class BankCardListRequest extends SimpleApiRequest<MyBankListModel> {

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    /**
     * 卡类型，非必填
     */
    private String cardType;

    public BankCardListRequest() {
        setMethod(0);
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    @Override
    protected String getUrl() {
        // The base URL ends in a question mark, as does SetPayPasswordRequest's.
        return getHttpsServerApiUrl() + "/pay/v2/bankCards?";
    }

    @Override
    protected Class<MyBankListModel> getResponseClass() {
        return MyBankListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());

        // TextUtils.isEmpty is true for both null and "", so either value leaves the cardType
        // parameter out entirely.
        if (!TextUtils.isEmpty(cardType)) {
            checkNullAndSet(params, "cardType", cardType);
        }
    }
}
