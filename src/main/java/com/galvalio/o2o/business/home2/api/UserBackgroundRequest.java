/*
 * Sets the background picture on the user's feed profile by sending the picture value with the
 * logged-in account id, and reads back a BaseErrorModel status. The picture is whatever string
 * setPicture was given; this class does not upload an image.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class UserBackgroundRequest extends ApiRequest<BaseErrorModel> {

    private String picture;

    public UserBackgroundRequest() {
        super();
        setMethod(1);
    }

    public UserBackgroundRequest setPicture(String picture) {
        this.picture = picture;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/feed/user/background";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "picture", picture);
        // The account id is read from the account manager at build time and is not stored on the
        // request.
        checkNullAndSet(params, "puid", WandaAccountManager.getInstance().getPlatformUserId());
    }

}
