package com.galvalio.ps.sub.busqrcode.recharge;

import com.galvalio.ps.base.request.VersionedRequest;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeSkuModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Fetches the recharge SKU options for a card. Callers supply the goods code, the online goods id,
 * the card type and number, and an order amount. All five are sent after the base parameters, and
 * the reply is parsed into the SKU model.
 */
public class RechargeSkuRequest extends VersionedRequest<BusQrcodeSkuModel> {

    private String goodsCode;
    private String onlineGoodsId;
    private String cardType;
    private String cardNo;
    /**
     * This is a primitive int, so it is never null and is sent as 0 unless setOrderAmt was called.
     */
    private int orderAmt;

    public RechargeSkuRequest() {
        setMethod(1);
    }

    public RechargeSkuRequest setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
        return this;
    }

    public RechargeSkuRequest setOnlineGoodsId(String onlineGoodsId) {
        this.onlineGoodsId = onlineGoodsId;
        return this;
    }

    public RechargeSkuRequest setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public RechargeSkuRequest setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public RechargeSkuRequest setOrderAmt(int orderAmt) {
        this.orderAmt = orderAmt;
        return this;
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl()+"/qrbiz/v1/skus";
    }

    @Override
    protected Class<BusQrcodeSkuModel> getResponseClass() {
        return BusQrcodeSkuModel.class;
    }

    /**
     * orderAmt is autoboxed here, so checkNullAndSet always gets a value. The String fields may
     * arrive as null.
     */
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params,"goodsCode",goodsCode);
        checkNullAndSet(params,"onlineGoodsId",onlineGoodsId);
        checkNullAndSet(params,"cardType", cardType);
        checkNullAndSet(params,"orderAmt",orderAmt);
        checkNullAndSet(params,"cardNo",cardNo);
    }
}
