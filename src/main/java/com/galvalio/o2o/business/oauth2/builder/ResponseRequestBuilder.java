/*
 * Base for requests to the authorized callback endpoint; subclasses only choose the response
 * class. Callers fill the user id, token, login token and scope through chained setters. setParams
 * writes these values with a fixed ui type as request parameters, sending the token under the
 * short name tok.
 */
package com.galvalio.o2o.business.oauth2.builder;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.oauth2.OauthUrls;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public abstract class ResponseRequestBuilder<T> extends ApiRequest
    {
    /**
     * Resolved when the builder is created, using the server environment current at that moment.
     */
    private final String url = OauthUrls.getBaseUrl()+"/oauth/authorized_cb";
    private String uid;
    private String token;
    private String loginToken;
    private String scope;
    private String uiType = "native";

    public ResponseRequestBuilder()
    {
        // Applied in the only constructor, so every subclass inherits this request method setting.
        setMethod(1);
    }
  
    @Override
    public int getServerAPIVersion()
    {
        return 1;
    }
    
    @Override
    protected String getUrl() {
       return url;
    }

    /**
     * @param uid the uid to set
     */
    public ResponseRequestBuilder setUid(String uid) {
        this.uid = uid;
        return this;
    }

    /**
     * @param token the token to set
     */
    public ResponseRequestBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * @param loginToken the loginToken to set
     */
    public ResponseRequestBuilder setLoginToken(String loginToken) {
        this.loginToken = loginToken;
        return this;
    }

    /**
     * @param scope the scope to set
     */
    public ResponseRequestBuilder setScope(String scope) {
        this.scope = scope;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", uid);
        checkNullAndSet(params, "tok", token);
        checkNullAndSet(params, "login_token", loginToken);
        checkNullAndSet(params, "scope", scope);
        checkNullAndSet(params, "ui_type", uiType);
    }


}
