/*
 * Looks up bank details for a card number that the caller sets through setBankCardNo. The reply
 * from /pay/v2/getBankInfo is parsed as a BankCardInfoModel. No method code is set here, so the
 * SimpleApiRequest default applies.
 */
package com.galvalio.pay.sub.bankcard.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.bankcard.model.BankCardInfoModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 银行卡根据卡号查信息
 */
public class BankInfoRequest extends SimpleApiRequest<BankCardInfoModel> {

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    private String bankCardNo;

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay/v2/getBankInfo";
    }

    @Override
    protected Class<BankCardInfoModel> getResponseClass() {
        return  BankCardInfoModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Calls params.put directly, skipping the checkNullAndSet step the other requests here
        // use.
        params.put("bankCardNo", bankCardNo);
    }

}
