/*
 * A plazaSeek request parsed into PlazaCouponsModel. It adds typed callback setters that return
 * this request. The untyped overrides forward to these typed setters, which call super.
 */
package com.galvalio.o2o.business.plaza.request;

import com.galvalio.o2o.business.plaza.model.PlazaCouponsModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class PlazaCouponsRequest extends PlazaSeekRequest<PlazaCouponsModel> {

    @Override
    public GsonRequestBuilder setCacheCallback(DataCallback callback) {
        return withCacheCallback(callback);
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return withDataCallback(callback);
    }
    
    @Override
    protected Class<PlazaCouponsModel> getResponseClass() {
        return PlazaCouponsModel.class;
    }
    
    public PlazaCouponsRequest withCacheCallback(DataCallback<PlazaCouponsModel> callback) {
        // Must be super. this.setCacheCallback would forward back to withCacheCallback without
        // end, and the same holds for the data callback below.
        super.setCacheCallback(callback);
        return this;
    }
    
    public PlazaCouponsRequest withDataCallback(DataCallback<PlazaCouponsModel> callback) {
        super.setDataCallback(callback);
        return this;
    }
}
