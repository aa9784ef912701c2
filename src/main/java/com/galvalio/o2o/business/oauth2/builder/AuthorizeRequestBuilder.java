/*
 * Builds the request for the OAuth authorize endpoint, whose response is parsed as AuthorizeModel.
 * Callers set the client id, app signature, package and optionally the response type through
 * chained setters. setParams then writes these values, together with the fixed display and ui type
 * values, as request parameters, and substitutes the token type when no response type is set.
 */
package com.galvalio.o2o.business.oauth2.builder;

import com.galvalio.network.request.SecondaryApiRequest;
import com.galvalio.o2o.business.oauth2.OauthUrls;
import com.galvalio.o2o.business.oauth2.model.AuthorizeModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class AuthorizeRequestBuilder extends SecondaryApiRequest<AuthorizeModel> {
    /**
     * Resolved once when the builder is created, so a later change of server environment does not
     * affect an existing builder.
     */
    private final String url = OauthUrls.getBaseUrl()+"/oauth/authorize";
    /** The type of authorization being requested, token by default. */
    private RESPONSE_TYPES responseType = RESPONSE_TYPES.TOKEN;
    private String clientId;
    /** The way the auth page is displayed. */
    private String displayType = "android";
    private String androidSign;
    private String androidPkg;

    /**
     * Always sent as ui_type, since no setter changes it.
     */
    private String uiType = "native";

    @Override
    public int getServerAPIVersion()
    {
        return 1;
    }
    
    @Override
    protected String getUrl() {
       return url;
    }
    
     @Override
    protected Class getResponseClass() {
       return AuthorizeModel.class;
    }

    public AuthorizeRequestBuilder setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public AuthorizeRequestBuilder setAndroidSign(String androidSign) {
        this.androidSign = androidSign;
        return this;
    }

    public AuthorizeRequestBuilder setAndroidPkg(String androidPkg) {
        this.androidPkg = androidPkg;
        return this;
    }

    /**
     * @param responseType the responseType to set; null falls back to {@link RESPONSE_TYPES#TOKEN}
     */
    public AuthorizeRequestBuilder setResponseType(RESPONSE_TYPES responseType) {
        this.responseType = responseType;
        return this;
    }

    /**
     * Names the value sent as response_type; getString gives the lowercase wire form.
     */
    public enum RESPONSE_TYPES {
        TOKEN, CODE;

        public String getString() {
            String ret = "";
            switch (this) {
                case TOKEN:
                    ret = "token";
                    break;
                case CODE:
                    ret = "code";
                    break;
                default:
                    break;
            }
            return ret;
        }

        /**
         * Inverse of getString: "token" gives TOKEN and "code" gives CODE. Anything else,
         * including null or "TOKEN" in capitals, gives null because the comparison is
         * case-sensitive.
         */
        public static RESPONSE_TYPES parse(String arg) {
            return TOKEN.getString().equals(arg) ? TOKEN : CODE.getString().equals(arg) ? CODE : null;
        }
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // A null type, for example from setResponseType(null) or from parse on an unknown string,
        // is replaced here and stored back into the field, so the builder holds TOKEN from then
        // on.
        if(responseType == null)
            responseType = RESPONSE_TYPES.TOKEN;
        checkNullAndSet(params, "response_type", responseType.getString());
        checkNullAndSet(params, "client_id", clientId);
        checkNullAndSet(params, "display_type", displayType);
        checkNullAndSet(params, "android_sign", androidSign);
        checkNullAndSet(params, "android_pkg", androidPkg);
        checkNullAndSet(params, "ui_type", uiType);
    }

   
}
