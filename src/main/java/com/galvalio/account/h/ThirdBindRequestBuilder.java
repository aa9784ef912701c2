/*
 * Builds a GET request to /ffan/v2/auth/callback on the server API URL, parsed into a
 * ThirdStatusModel. Callers chain any of seven setters (third-party sign id, open id, token,
 * client id, phone number, puid and uid), then withCallback. After the ApiRequest parameters,
 * setParams hands each of the seven to checkNullAndSet. Because it is built on ApiRequest
 * directly, it gets no member-base appid.
 */
package com.galvalio.account.h;

import com.galvalio.account.model.ThirdStatusModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class ThirdBindRequestBuilder extends ApiRequest<ThirdStatusModel> {

    /**
     * Primitive int, so it is 0 when never set and, unlike the string fields, can never be null.
     */
    private int thirdSignId;

    private String openId;

    private String thirdToken;

    private String clientId;

    private String phoneNum;

    private String puid;

    private String uid;

    public ThirdBindRequestBuilder() {
        setMethod(0); // GET
    }

    /**
     * This raw override funnels into the typed withCallback, which calls the superclass setter and
     * so avoids self-recursion.
     */
    public GsonRequestBuilder setDataCallback(DataCallback callback){
        return withCallback(callback);
    }
    
    public  int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }
    
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v2/auth/callback";
    }
    
    protected Class<ThirdStatusModel> getResponseClass() {
        return ThirdStatusModel.class;
    }

    public ThirdBindRequestBuilder withCallback(DataCallback<ThirdStatusModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public ThirdBindRequestBuilder setThirdSignId(int thirdSignId) {
        this.thirdSignId = thirdSignId;
        return this;
    }

    public ThirdBindRequestBuilder setOpenId(String openId) {
        this.openId = openId;
        return this;
    }

    public ThirdBindRequestBuilder setThirdToken(String thirdToken) {
        this.thirdToken = thirdToken;
        return this;
    }

    public ThirdBindRequestBuilder setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public ThirdBindRequestBuilder setPhoneNum(String phoneNum) {
        this.phoneNum= phoneNum;
        return this;
    }

    public ThirdBindRequestBuilder setPuid(String puid) {
        this.puid = puid;
        return this;
    }

    public ThirdBindRequestBuilder setUid(String uid) {
        this.uid = uid;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "thirdSignId", thirdSignId);
        checkNullAndSet(params, "openId", openId);
        checkNullAndSet(params, "thirdToken", thirdToken);
        // Sent under the lowercase key clientid, not clientId; renaming the key changes what the
        // server receives.
        checkNullAndSet(params, "clientid", clientId);
        checkNullAndSet(params, "phoneNum", phoneNum);
        checkNullAndSet(params, "puid", puid);
        checkNullAndSet(params, "uid", uid);
    }
}
