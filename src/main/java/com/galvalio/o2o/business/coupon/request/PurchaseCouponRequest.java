/*
 * Fetches the details of one coupon product as a PurchaseCouponModel. The product id forms part of
 * the URL path, and the source is the only extra query parameter.
 */
package com.galvalio.o2o.business.coupon.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.coupon.model.PurchaseCouponModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 购买优惠券接口，获取卡券详情
 *
 */
public class PurchaseCouponRequest extends ApiRequest<PurchaseCouponModel> {

    private String productId;
    private String source;

    public PurchaseCouponRequest(String productId, String source) {
        // Both values are fixed at construction, since the class has no setters.
        setMethod(0);
        this.productId = productId;
        this.source = source;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }
    
    @Override
    protected String getUrl() {
        // The id is concatenated as given, so productId "123" yields /coupon/v2/products/123, and
        // a null id becomes the text null.
        return getServerApiUrl() + "/coupon/v2/products/" + productId;
    }

    @Override
    protected Class<PurchaseCouponModel> getResponseClass() {
        return PurchaseCouponModel.class;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }
    
    public PurchaseCouponRequest setCallback(DataCallback<PurchaseCouponModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(Params params) {
        // Base parameters are added first; source then goes through checkNullAndSet, as in the
        // other requests.
        super.setParams(params);

        checkNullAndSet(params, "source", source);
    }
}
