/*
 * Requests a page of the user's collected food items from the userCollect endpoint. It sends the
 * platform user id read from WandaAccountManager together with the page and size chosen through
 * the chained setters. The reply is parsed as FindFoodManifestModel.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.findfood.FindFoodManifestModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class FindFoodUserCollectRequest extends ApiRequest<FindFoodManifestModel>{


    /**
     * Both default to 0 when not set, and that 0 is handed to checkNullAndSet unchanged.
     */
    private int page;
    private int size;
    
    public FindFoodUserCollectRequest()
    {
        setMethod(0);
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/cate/userCollect";
    }

    @Override
    protected Class<FindFoodManifestModel> getResponseClass() {
        return FindFoodManifestModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        
        // Read from the account singleton each time parameters are built.
        checkNullAndSet(params, "puid", WandaAccountManager.getInstance().getPlatformUserId());
        checkNullAndSet(params, "page", page);
        checkNullAndSet(params, "size", size);
    }
    
    public FindFoodUserCollectRequest setPage(int page)
    {
        this.page = page;
        return this;
    }
    
    public FindFoodUserCollectRequest setSize(int size)
    {
        this.size = size;
        return this;
    }
	

}
