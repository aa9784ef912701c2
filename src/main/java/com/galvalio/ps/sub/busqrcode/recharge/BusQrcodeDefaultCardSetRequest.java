/*
 * Makes one card type the user's default. The card type is the only added parameter, and the reply
 * is the shared status model, so callers get back only a status.
 */
package com.galvalio.ps.sub.busqrcode.recharge;

import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.ps.base.request.VersionedRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 设置默认乘车卡
 *
 */
public class BusQrcodeDefaultCardSetRequest extends VersionedRequest<StatusModel> {
    
    public BusQrcodeDefaultCardSetRequest() {
        setMethod(1);
    }
    
    private String cardType;//卡种类型
    

    public BusQrcodeDefaultCardSetRequest setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/qrbiz/v1/defaultCardSet";
    }

    @Override
    protected Class<StatusModel> getResponseClass() {
        return StatusModel.class;
    }

    /**
     * If setCardType was skipped, cardType is null when it is passed on, and nothing here checks
     * it first.
     */
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params,"cardType",cardType);
    }
}
