/*
 * Asks the server how many coupons can be used for a recharge, given a goods code, card type and
 * price, and parses the reply into RechargeSKUModelWithCount. Method 0 is chosen in the
 * constructor. setParams adds the base-class uid ahead of the three fields the caller sets.
 */
package com.galvalio.ps.sub.buscard.request;

import com.galvalio.ps.base.request.ApiRequest;
import com.galvalio.ps.sub.buscard.model.RechargeSKUModelWithCount;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**********************************
 * 北京卡充值可用优惠券数量 *
 **********************************/
public class RechargeCouponCountRequest extends ApiRequest<RechargeSKUModelWithCount> {

    /**
     * 商品编码
     */
    private String goodsCode;
    /**
     * 卡类型
     */
    private String cardType;

    /**
     * 金额
     */
    private String price;

    public RechargeCouponCountRequest() {
        setMethod(0);
    }

    @Override
    protected String getPath() {
        return "/ffan/v1/card/coupon/count";
    }

    @Override
    protected Class<RechargeSKUModelWithCount> getResponseClass() {
        return RechargeSKUModelWithCount.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // uid comes from the base class at build time, so callers need not set it.
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "goodsCode", goodsCode);
        checkNullAndSet(params, "cardType", cardType);
        checkNullAndSet(params, "price", price);

    }

    public RechargeCouponCountRequest setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
        return this;
    }

    public RechargeCouponCountRequest setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    /**
     * The price is kept as a string and passed through as given; no conversion or formatting is
     * done here.
     */
    public RechargeCouponCountRequest setPrice(String price) {
        this.price = price;
        return this;
    }

}
