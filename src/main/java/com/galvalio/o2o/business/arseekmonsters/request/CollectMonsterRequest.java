/*
 * Builds the "collectMonsterTask" call to the shared AR endpoint for one plaza, parsed into
 * CollectPetsModel. The caller sets the plaza id through the chained setter and gives a callback,
 * then the parent request sends it with method code 0.
 */
package com.galvalio.o2o.business.arseekmonsters.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.arseekmonsters.model.CollectPetsModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class CollectMonsterRequest extends ArBaseRequest<CollectPetsModel> {

    private String actionKey = "action";
    private String plazaId;

    /**
     * Overrides the parent's cache-callback setter to route through setCallback below, which calls
     * super.setCacheCallback. Calling super there, not this method, keeps the two from calling
     * each other without end.
     */
    @Override
    public GsonRequestBuilder setCacheCallback(DataCallback callback) {
        return setCallback(callback);
    }

    public CollectMonsterRequest() {
        setMethod(0);
    }

    public CollectMonsterRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/ar";
    }

    @Override
    protected Class<CollectPetsModel> getResponseClass() {
        return CollectPetsModel.class;
    }

    /**
     * Typed entry point that registers the callback as the parent's cache callback and returns
     * this request for chaining.
     */
    public CollectMonsterRequest setCallback(DataCallback<CollectPetsModel> callback) {
        super.setCacheCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, actionKey, "collectMonsterTask");
        // plazaId stays null if setPlazaId was never called, and it is handed to checkNullAndSet
        // as it stands.
        checkNullAndSet(params, "plaza_id", plazaId);
    }
}
