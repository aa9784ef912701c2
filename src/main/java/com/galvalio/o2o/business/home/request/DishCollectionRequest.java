/*
 * Requests the user's collected dishes one page at a time. The platform user id is read from
 * WandaAccountManager each time setParams runs, while page and size come from the chained setters.
 * The reply is parsed as DishManifestResponseModel.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.DishManifestResponseModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class DishCollectionRequest extends ApiRequest<DishManifestResponseModel>{
    /**
     * Both default to 0 if their setters are never called, and the value is passed to
     * checkNullAndSet unchanged.
     */
    private int page;
    private int size;
    
    public DishCollectionRequest()
    {
        setMethod(0);
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/cate/goodsUserCollection";
    }

    @Override
    protected Class<DishManifestResponseModel> getResponseClass() {
        
        return DishManifestResponseModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        
        // The account singleton is queried here rather than in the constructor, so a change of
        // user after construction is picked up.
        checkNullAndSet(params, "puid", WandaAccountManager.getInstance().getPlatformUserId());
        checkNullAndSet(params, "page", page);
        checkNullAndSet(params, "size", size);
    }
    
    public DishCollectionRequest setPage(int page)
    {
        this.page = page;
        return this;
    }
    
    public DishCollectionRequest setSize(int size)
    {
        this.size = size;
        return this;
    }
}
