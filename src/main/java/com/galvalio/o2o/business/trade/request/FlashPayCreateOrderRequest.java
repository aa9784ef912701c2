/*
 * Builds the order-creation call for a flash payment on top of CreateOrderRequest. The parent
 * receives the order info with an amount of 0.0, and risk control is switched on in the
 * constructor. Chained setters fill the coupon, promotion, store, price and budget fields, which
 * setParams adds after the parent's own fields. The remark object is turned into JSON with the
 * shared Gson instance and sent only when set. The phone number is read from the account manager
 * each time setParams runs.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.FlashPayCodeData;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.GsonProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class FlashPayCreateOrderRequest extends CreateOrderRequest {

    /**
     * Holds what setCoupons receives; it is sent under the key coupons.
     */
    private String coupons2;
    private String noPreferentialPrice;
    private String promotionInfos;
    private String storeId;
    private String realPay;
    private FlashPayCodeData remark;
    private int useRemainingBudget;

    public FlashPayCreateOrderRequest(CreateOrderInfo createOrderInfo) {
        // The parent gets an amount of 0.0; this request sends realPay as its own string field.
        super(createOrderInfo, 0.0);
        // Starts at 0 and is always put, whether or not setUseRemainingBudget was called.
        this.useRemainingBudget = 0;
        setRiskControlStatus(true);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // These fields go through params.put directly rather than checkNullAndSet, so any field
        // left unset is handed to put as null.
        params.put("coupons", coupons2);
        params.put("promotionInfos", promotionInfos);
        params.put("storeId", storeId);
        params.put("noPreferentialPrice", noPreferentialPrice);
        // Fetched from the WandaAccountManager singleton at send time, not stored on the request.
        params.put("phoneNo", WandaAccountManager.getInstance().getUserPhone());
        // remark is the only guarded field; when set, the whole FlashPayCodeData object is sent as
        // one JSON string under the remark key.
        if (remark != null) {
            params.put("remark", GsonProvider.getGson().toJson(remark));
        }
        params.put("realPay", realPay);
        params.put("useRemainingBudget", useRemainingBudget);
    }

    public FlashPayCreateOrderRequest setRealPay(String realPay) {
        this.realPay = realPay;
        return this;
    }

    public FlashPayCreateOrderRequest setRemark(FlashPayCodeData remark) {
        this.remark = remark;
        return this;
    }

    public FlashPayCreateOrderRequest setCoupons(final String coupons) {
        this.coupons2 = coupons;
        return this;
    }

    public FlashPayCreateOrderRequest setNoPreferentialPrice(String noPreferentialPrice) {
        this.noPreferentialPrice = noPreferentialPrice;
        return this;
    }

    public FlashPayCreateOrderRequest setPromotionInfos(String promotionInfos) {
        this.promotionInfos = promotionInfos;
        return this;
    }

    public FlashPayCreateOrderRequest setStoreId(final String storeId) {
        this.storeId = storeId;
        return this;
    }

    public FlashPayCreateOrderRequest setUseRemainingBudget(int useRemainingBudget) {
        this.useRemainingBudget = useRemainingBudget;
        return this;
    }
}
