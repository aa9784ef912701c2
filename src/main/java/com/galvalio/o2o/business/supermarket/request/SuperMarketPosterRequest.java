/*
 * Describes a request for a store's poster list, sent with method code 0. The callback setters
 * delegate the same way as in the other requests here.
 */
package com.galvalio.o2o.business.supermarket.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.supermarket.model.SuperMarketPosterDataModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class SuperMarketPosterRequest extends ApiRequest<SuperMarketPosterDataModel> {
	
    /** {inheritDoc} */ 
    @Override
    public GsonRequestBuilder setDataCallback( DataCallback callback ) {
        // Delegates to setCallback, which calls the parent's setDataCallback, so the two do not
        // recurse.
        return setCallback( callback );
    }

    
    /**
     * Sent as a query parameter, not as part of the URL path.
     */
    private String storeId;
    public SuperMarketPosterRequest(){
		super();
		setMethod(0);
	}

    /** {inheritDoc} */ 
    @Override
    protected void setParams( Params params ) {
        //URL：/ffan/v1/plazaPoster
        //接口参数：storeId, action=posterList
        params.put( "action", "posterList" );
        // These two entries are added before super.setParams runs, whereas the other requests here
        // call super first.
        params.put( "storeId", storeId );
        super.setParams( params );
    }
    
	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}

	@Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/plazaPoster";
    }

	@Override
    protected Class getResponseClass() {
        return SuperMarketPosterDataModel.class;
    }

	public SuperMarketPosterRequest setCallback(final DataCallback<SuperMarketPosterDataModel> callback) {
    	super.setDataCallback(callback);
    	return this;
    }


    public SuperMarketPosterRequest setStoreId( String storeId ) {
        this.storeId = storeId;
        return this;
    }
}
