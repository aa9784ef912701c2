/*
 * Sends a like or unlike operation. The caller sets a type, a like state and the target's ID, and
 * setParams sends them with the current user ID. The reply is only a BaseErrorModel. It uses
 * method code 1, like the other requests here that change or submit state.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class BrandActionRequest extends ApiRequest<BaseErrorModel> {
    private String type;

    private String status;

    private String likeId;

    private String cityId;

    private String plazaId;

    private String storeId;

    /**
     * Forwards to the typed setter, which goes to super directly; routing it back through this
     * method would recurse.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return setResponseCallback(dataCallback);
    }
    public BrandActionRequest(){
        // Method code 1, shared with the unsubscribe and coupon-stock requests; the list and
        // detail requests use 0.
        setMethod(1);
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/mylike/operate";
    }
    
    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    public BrandActionRequest setResponseCallback(DataCallback<BaseErrorModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }
    
    public BrandActionRequest setType(String type) {
        this.type = type;
        return this;
    }
    
    /**
     * Turns the boolean into the wire value: true gives "1", false gives "2". Until this runs,
     * status is null.
     */
    public BrandActionRequest setStatus(boolean like) {
        this.status = like ? "1" : "2";
        return this;
    }
    
    public BrandActionRequest setLikeId(String likeId) {
        this.likeId = likeId;
        return this;
    }

    @Override
    protected void setParams(Params params) {
       super.setParams(params);
        // The user ID is taken from the account manager when parameters are built, not stored on
        // the request.
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
        checkNullAndSet(params, "cityId", this.cityId);
        checkNullAndSet(params, "plazaId", this.plazaId);
        checkNullAndSet(params, "type", this.type);
        checkNullAndSet(params, "status", this.status);
        checkNullAndSet(params, "likeId", this.likeId);
        checkNullAndSet(params, "storeId", this.storeId);
    }
}
