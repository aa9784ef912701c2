/*
 * Asks the flash-pay calculate endpoint for a discount result. The request carries a cash amount,
 * a store id and a coupon id, each set through chained setters. setParams sends them under the
 * keys held in the three final fields.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.FlashPayDiscountResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class FlashPayDiscountRequest extends ApiRequest<FlashPayDiscountResultModel>
{
    private String storeId;
    private String cash;
    private String couponId;
    /**
     * Parameter names are kept as final fields, and setParams uses them as keys.
     */
    private final String storeIdKey = "storeId";
    private final String cashKey = "cash";
    private final String couponIdKey = "couponId";
    
    public FlashPayDiscountRequest()
    {
        // Method code 0, matching the other flash-pay requests.
        setMethod(0);
    }
    
    public FlashPayDiscountRequest setCash(String cash) {
        this.cash = cash;
        return this;
    }
    public FlashPayDiscountRequest setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }
    public FlashPayDiscountRequest setCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl()
    {
        // Unlike most siblings, the base address comes from ApiVersionProvider.getBaseUrl instead
        // of getServerApiUrl.
        return ApiVersionProvider.getBaseUrl()+"/ffan/v2/flashpay/calculate";
    }

    @Override
    protected Class getResponseClass()
    {
        // The return type is the raw Class, though the value is the FlashPayDiscountResultModel
        // class that the ApiRequest type parameter names.
        return FlashPayDiscountResultModel.class;
    }
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, storeIdKey, storeId);
        checkNullAndSet(params, cashKey, cash);
        checkNullAndSet(params, couponIdKey, couponId);
    }
}
