/*
 * Builds the request for a brand's header information (品牌详情头部). The caller sets a brand ID, then
 * setParams adds it along with the city, the user ID and the account's phone number. The reply is
 * parsed into BrandDetailsBaseInfoModel.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.BrandDetailsBaseInfoModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 品牌详情－头部信息请求
 *
 */
public class BaseInfoRequest extends ApiRequest<BrandDetailsBaseInfoModel>{
    private String brandId;
    
    /**
     * Hands an untyped callback to the typed setter. That setter calls super.setDataCallback, so
     * it never loops back into this override.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return setResponseCallback(dataCallback);
    }

    public BaseInfoRequest(){
        setMethod(0);
        // Of these brand requests, only this one turns the base request's risk-control status off.
        setRiskControlStatus(false);
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/brand/v1/base";
    }
    
    @Override
    protected Class<BrandDetailsBaseInfoModel> getResponseClass() {
        return BrandDetailsBaseInfoModel.class;
    }

    public BaseInfoRequest setResponseCallback(DataCallback<BrandDetailsBaseInfoModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }
    
    
    public BaseInfoRequest setBrandId(String brandId){  //品牌ID
        this.brandId = brandId;
        return this;
    }
    
    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "brandId", brandId);
        // City and user ID come from the base class getters, not from the account or plaza
        // managers used by several sibling requests.
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "uid", getUid());
        // The phone number is read from the account manager each time parameters are built, not
        // when the request is created.
        checkNullAndSet(params, "userMobile", WandaAccountManager.getInstance().getUserPhone());
    }
}
