/*
 * Describes a request for one store's daily flash sale goods, sent with method code 0. The store
 * id goes into the URL path, not into the parameters. The current user id, offset and page size
 * are added as parameters when they are built.
 */
package com.galvalio.o2o.business.supermarket.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.supermarket.model.DailySaleGoodsListResultModel;
import com.mirero.account.WandaAccountManager;

/**
 * @description 每日特卖商品列表请求
 */
public class DailySaleGoodsListRequest extends ApiRequest<DailySaleGoodsListResultModel> {
    private String storeId;
    private int offset;
    private int pageSize;
    
	public DailySaleGoodsListRequest() {
	    super();
	    setMethod(0);
	}
	
	/** {inheritDoc} */
	@Override
	public int getServerAPIVersion() {
	    return ApiVersionProvider.getApiVersion();
	}

	/** {inheritDoc} */ 
	@Override
	protected String getUrl() {
	    // String.format puts storeId into the path, so storeId "12" gives
	    // .../flashsale/v1/stores/12/activities, and an unset storeId gives the literal segment
	    // null.
	    return getServerApiUrl()+String.format("/flashsale/v1/stores/%s/activities",storeId);
	}

	/** {inheritDoc} */ 
	@Override
	protected Class<DailySaleGoodsListResultModel> getResponseClass() {
	    return DailySaleGoodsListResultModel.class;
	}
	
	public DailySaleGoodsListRequest setStoreId(String storeId) {
	    this.storeId = storeId;
	    return this;
	}
	
	public DailySaleGoodsListRequest setOffset(int offset) {
	    this.offset = offset;
	    return this;
	}
	
	public DailySaleGoodsListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
   

    /** {inheritDoc} */ 
    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        
        // The user id is read from the account manager when the parameters are built, not when the
        // request is configured.
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
        checkNullAndSet(params, "offset", offset);
        // The key is sent exactly as written here.
        checkNullAndSet(params, "pageSize", pageSize);

    }
}
