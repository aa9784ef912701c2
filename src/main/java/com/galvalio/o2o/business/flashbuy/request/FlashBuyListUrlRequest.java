/*
 * Fetches one scene's goods list from a complete URL given by the caller, rather than a path on
 * the API server, and adds the user id only for a logged-in user.
 */
package com.galvalio.o2o.business.flashbuy.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyListModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 秒杀列表请求
 */
public class FlashBuyListUrlRequest extends ApiRequest<FlashBuyListModel> {
    
   //当前秒杀列表加載的url
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

  @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        // Returned exactly as set, so setUrl must be called before build.
        return url;
    }
    
    @Override
    protected Class<FlashBuyListModel> getResponseClass() {
        return FlashBuyListModel.class;
    }
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Anonymous users send no uid parameter.
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("uid", WandaAccountManager.getInstance().getUserId());
        }
    }

}
