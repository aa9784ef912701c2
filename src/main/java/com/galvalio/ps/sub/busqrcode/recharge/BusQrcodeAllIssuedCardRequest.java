/*
 * Asks for the card issuers of one city, with the city id as the only added parameter. The reply
 * is parsed into the all-issued-card model. getServerAPIVersion is not overridden, so the version
 * comes from VersionedRequest.
 */
package com.galvalio.ps.sub.busqrcode.recharge;

import com.galvalio.ps.base.request.VersionedRequest;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeAllIssuedCardModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class BusQrcodeAllIssuedCardRequest extends VersionedRequest<BusQrcodeAllIssuedCardModel> {

    private String cityId;

    public BusQrcodeAllIssuedCardRequest() {
        setMethod(0);
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/qrbiz/v4/cardIssuers";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // If setCityId was never called, cityId is still null when it is handed to
        // checkNullAndSet.
        checkNullAndSet(params,"cityId",cityId);
    }

    @Override
    protected Class<BusQrcodeAllIssuedCardModel> getResponseClass() {
        return BusQrcodeAllIssuedCardModel.class;
    }

    /**
     * 所在城市ID
     * @param cityId
     * @return
     */
    public BusQrcodeAllIssuedCardRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }
}
