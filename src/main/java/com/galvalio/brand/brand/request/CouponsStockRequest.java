/*
 * Asks for the stock of several coupons in one call. The caller gives a list of coupon IDs.
 * setParams sends them as a single JSON array string along with PlazaManager's current city, and
 * the reply is parsed into BrandCouponsStockModel.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.BrandCouponsStockModel;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.google.gson.JsonArray;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.List;

public class CouponsStockRequest extends ApiRequest<BrandCouponsStockModel>{
    
    /**
     * Kept as the list reference passed to setCouponIds. It is read only when parameters are
     * built.
     */
    private List<String> couponIds; //优惠券ID

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return setResponseCallback(dataCallback);
    }

    public CouponsStockRequest(){
       // Method code 1, as in the other requests here that change or submit state.
       setMethod(1) ;
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/brand/v1/particulars/couponStock";
    }
    
    @Override
    protected Class<BrandCouponsStockModel> getResponseClass() {
        return BrandCouponsStockModel.class;
    }

    public CouponsStockRequest setResponseCallback(DataCallback<BrandCouponsStockModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    public CouponsStockRequest setCouponIds(List<String> couponIds){
        this.couponIds = couponIds;
        return this;    
    }

    @Override
    protected void setParams(Params params) {
       super.setParams(params);
       checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
       // The IDs travel as one parameter holding JSON text, not as repeated keys.
       checkNullAndSet(params, "couponIds", toJsonArray(couponIds));
    }
    
    /**
     * Gson's JsonArray builds the text. A null or empty list gives "[]", and ["11","12"] gives
     * ["11","12"] in JSON form. The couponIds parameter here shadows the field of the same name.
     */
    private String toJsonArray(List<String> couponIds){
        JsonArray array = new JsonArray();
        if(!CollectionUtils.isEmpty(couponIds)){
            for (String couponId : couponIds) {
                array.add(couponId);
            }
        }
        return array.toString();
    }
    
}
