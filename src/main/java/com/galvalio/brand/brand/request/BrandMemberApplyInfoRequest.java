/*
 * Requests the conditions for activating a brand membership card. The caller sets the brand id.
 * When setParams runs, the user id, platform user id and platform login token are read from the
 * WandaAccountManager singleton and the city from PlazaManager. These values therefore reflect the
 * account and city at parameter-building time, not when the request object was created.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.BrandMemberApplyInfoResultModel;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 申请会员信息请求
 */
public class BrandMemberApplyInfoRequest extends ApiRequest<BrandMemberApplyInfoResultModel> {


    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        // The raw callback goes to the typed setter, which calls the superclass method directly,
        // so this override is not entered again.
        return setCallback(callback);
    }

    public BrandMemberApplyInfoRequest() {

        setMethod(0);
    }

    private String brandId;

    /**
     * Returns this so the brand id can be chained with setCallback on one expression.
     */
    public BrandMemberApplyInfoRequest setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        String url = getServerApiUrl();
        url += "/brand/v1/cardcrm/activateCardCondition";
        return url;
    }

    @Override
    protected Class<BrandMemberApplyInfoResultModel> getResponseClass() {
        return BrandMemberApplyInfoResultModel.class;
    }

    public BrandMemberApplyInfoRequest setCallback(DataCallback<BrandMemberApplyInfoResultModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(final GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "brandId", brandId);
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
        checkNullAndSet(params, "puid", WandaAccountManager.getInstance().getPlatformUserId());
        checkNullAndSet(params, "plogintoken", WandaAccountManager.getInstance().getPlatformLoginToken());
        // The city comes from PlazaManager's current city, not from the inherited getCityId that
        // BrandListRequest uses.
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
    }
}
