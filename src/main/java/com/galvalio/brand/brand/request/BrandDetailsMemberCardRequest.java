/*
 * Builds the request for a brand's member card overview, parsed into
 * BrandDetailsMemberCardResultModel. Callers supply brandId and bizId through chainable setters.
 * setParams adds the signed-in user's phone, platform user id and uid, plus the current city, all
 * read from shared singletons at the moment parameters are built rather than stored on the
 * request.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.BrandDetailsMemberCardResultModel;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Description:品牌首页会员卡
 *
 */

public class BrandDetailsMemberCardRequest extends ApiRequest<BrandDetailsMemberCardResultModel> {

    private String brandId;
    /**
     * Stays null unless setBizId is called, and is sent alongside brandId.
     */
    private String bizId;

    public BrandDetailsMemberCardRequest() {
        super();
        setMethod(0);
    }

    public BrandDetailsMemberCardRequest setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    public BrandDetailsMemberCardRequest setBizId(String bizId) {
        this.bizId = bizId;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }


    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/brand/v1/cardcrm/cardOverview";
    }

    @Override
    protected Class<BrandDetailsMemberCardResultModel> getResponseClass() {
        return BrandDetailsMemberCardResultModel.class;
    }


    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setResponseCallback(callback);
    }

    public BrandDetailsMemberCardRequest setResponseCallback(DataCallback<BrandDetailsMemberCardResultModel> listener) {
        super.setDataCallback(listener);
        return this;
    }

    @Override
    protected void setParams(Params params) {
        // Base parameters come first; the card-specific and account keys are layered on
        // afterwards.
        super.setParams(params);
        checkNullAndSet(params, "brandId", brandId);
        checkNullAndSet(params, "bizId", bizId);
        // Phone and platform user id come from WandaAccountManager at build time. A request built
        // before login therefore carries whatever that manager returns at that moment.
        checkNullAndSet(params, "mobile", WandaAccountManager.getInstance().getUserPhone());
        checkNullAndSet(params, "puid", WandaAccountManager.getInstance().getPlatformUserId());
        // The uid comes from the inherited getUid, unlike mobile and puid above, which are taken
        // from WandaAccountManager directly.
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
    }
}
