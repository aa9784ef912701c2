/*
 * Submits a recharge for one card against an order number and parses the reply into the recharge
 * model. Callers set the card type, the number and the order number. setParams adds the uid and a
 * timestamp itself.
 */
package com.galvalio.ps.sub.busqrcode.recharge;

import com.galvalio.ps.base.request.VersionedRequest;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeRechargeModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class RechargeRequest extends VersionedRequest<BusQrcodeRechargeModel> {

    private String cardType;
    private String cardNo;
    private String orderNo;

    public RechargeRequest() {
        setMethod(1);
    }

    public RechargeRequest setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public RechargeRequest setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public RechargeRequest setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/qrbiz/v1/rechargeQRPay";
    }

    /**
     * Unlike the info requests, the caller's fields go first and uid and reqtime go last. The time
     * is read again on every call, so rebuilding the parameters changes reqtime.
     */
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cardType", cardType);
        checkNullAndSet(params, "cardNo", cardNo);
        checkNullAndSet(params, "orderNo", orderNo);
        checkNullAndSet(params, "uid",getUid());
        checkNullAndSet(params,"reqtime",System.currentTimeMillis());
    }

    @Override
    protected Class<BusQrcodeRechargeModel> getResponseClass() {
        return BusQrcodeRechargeModel.class;
    }
}
