/*
 * Sends a goods collect request with method code 1, carrying the platform user id from
 * WandaAccountManager, an integer type and an integer goods id. The reply is parsed as the generic
 * BaseErrorModel.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class GoodsCollectRequest extends ApiRequest<BaseErrorModel>{

    /**
     * Both are ints defaulting to 0, so a request built without setGoodsId passes goodsId 0.
     */
    private int type;
    private int goodsId;
    public GoodsCollectRequest()
    {
        setMethod(1);
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/cate/goodsCollect";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "puid", WandaAccountManager.getInstance().getPlatformUserId());
        checkNullAndSet(params, "type", type);
        checkNullAndSet(params, "goodsId", goodsId);
    }

    /**
     * Both setters return this, so goods id and type can be set in one chained call.
     */
    public GoodsCollectRequest setGoodsId(int goodsId)
    {
        this.goodsId = goodsId;
        return this;
    }
    
    public GoodsCollectRequest setType(int type)
    {
        this.type = type;
        return this;
    }
}
