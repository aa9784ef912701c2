/*
 * Fetches information before a recharge for one card and parses it into the recharge info model.
 * It sends the same four keys as the card info request, but with method code 1 and a different
 * path. getServerAPIVersion isn't overridden here.
 */
package com.galvalio.ps.sub.busqrcode.recharge;

import com.galvalio.ps.base.request.VersionedRequest;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeRechargeInfoModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class RechargeInfoRequest extends VersionedRequest<BusQrcodeRechargeInfoModel> {

    private String cardType;
    private String cardNo;

    public RechargeInfoRequest() {
        setMethod(1);
    }

    public RechargeInfoRequest setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public RechargeInfoRequest setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/qrbiz/v1/qrPayBeforeCZ";
    }

    @Override
    protected Class<BusQrcodeRechargeInfoModel> getResponseClass() {
        return BusQrcodeRechargeInfoModel.class;
    }

    /**
     * A new reqtime is stamped on each call. The card fields are null if their setters were
     * skipped.
     */
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid",getUid());
        checkNullAndSet(params, "reqtime",System.currentTimeMillis());
        checkNullAndSet(params, "cardType", cardType);
        checkNullAndSet(params, "cardNo", cardNo);
    }
}
