/*
 * Lists the issuers that support one card type and parses the reply into the supported model. It
 * uses the v3 cardIssuers path with a card type, while the all-issued-card request uses the v4
 * path with a city id.
 */
package com.galvalio.ps.sub.busqrcode.recharge;

import com.galvalio.ps.base.request.VersionedRequest;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeSupportedModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class BusQrcodeSupportedCardIssuersRequest extends VersionedRequest<BusQrcodeSupportedModel> {

    private String cardType;

    /**
     * Method code 0 is fixed at construction.
     */
    public BusQrcodeSupportedCardIssuersRequest() {
        setMethod(0);
    }

    /**
     * 卡种类型
     * @param cardType
     * @return
     */
    public BusQrcodeSupportedCardIssuersRequest setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/qrbiz/v3/cardIssuers";
    }

    @Override
    protected Class<BusQrcodeSupportedModel> getResponseClass() {
        return BusQrcodeSupportedModel.class;
    }

    /**
     * If setCardType was never called, cardType is null when it is passed to checkNullAndSet.
     */
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params,"cardType",cardType);
    }
}
