/*
 * Builds a request to the "/ffan/v1/mylike/operate" endpoint and reads the reply as a
 * BaseErrorModel. It sends the like type code, the like id, a fixed status of 2 and the logged-in
 * user id. Callers set the type and the id through either pair of setters, then build and start
 * the request.
 */
package com.galvalio.o2o.business.brand.request;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.config.api.AppConfig;
import com.galvalio.network.request.base.BaseRequestBuilder;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.ResponseCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class MyLikeDeleteReqeustBuilder extends BaseRequestBuilder<BaseErrorModel> {

    /**
     * Each constant carries the numeric code that setupParams sends as the "type" parameter, for
     * example STORE sends 4.
     */
    public enum MYLIKE_TYPE {
        BRAND(1), SUBJECT(2), PRODUCT(3), STORE(4);

        int value;

        MYLIKE_TYPE(int value) {
            this.value = value;
        }
    }

    private String likeId;
    private MYLIKE_TYPE likeType;

    @Override
    public GsonRequestBuilder setCallback(ResponseCallback callback) {
        // Routes the base setCallback entry point through setResponseListener, which calls
        // super.setCallback, so both paths register the same listener without recursing.
        return setResponseListener(callback);
    }

    public MyLikeDeleteReqeustBuilder() {
        setMethod(1);
    }

    @Override
    public int getServerType() {
        return AppConfig.getServerType();
    }

    @Override
    protected String getUrl() {
        return getBaseUrl() + "/ffan/v1/mylike/operate";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    public MyLikeDeleteReqeustBuilder setResponseListener(ResponseCallback<BaseErrorModel> listener) {
        super.setCallback(listener);
        return this;
    }
    
    @Override
    protected void setupParams(GsonRequestBuilder.Params params) 
    {
        super.setupParams(params);
        // likeType must be set before the request is built, because its value field is read here
        // with no null check.
        addParam(params, "type", likeType.value);
        addParam(params, "likeId", likeId);
        addParam(params, "status", 2);
        // The user id is read while the parameters are assembled, so it reflects the login state
        // at that moment rather than when the builder was created.
        addParam(params, "uid", GalvalioAccountManager.getInstance().getUserId());
    }
    
    public void setLikeType(MYLIKE_TYPE likeType) {
        this.likeType = likeType;
    }
    
    public void setLikeId(String likeId) {
        this.likeId = likeId;
        
    }

    /**
     * Alias for setLikeType, so either name fills the same field.
     */
    public void setDeleteType(MYLIKE_TYPE likeType) {
        setLikeType(likeType);
    }

    public void setItemId(String likeId) {
        setLikeId(likeId);
    }
}
