/*
 * Builds a POST request to /ffan/v1/member/userinfo, parsed into a UserDataModel. Callers chain
 * setUid, setLoginToken and setKeywordType, then withCallback. setParams adds the member-base
 * appid first, then the caller's uid, token and keyword type. Last come the platform user id and
 * login token, read live from the account manager.
 */
package com.galvalio.account.h;

import com.galvalio.account.model.UserDataModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.config.AccountKeyWordType;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class UserInfoRequest extends BaseMemberRequest<UserDataModel> {

    private String uid;
    private String loginToken;
    private AccountKeyWordType keywordType;

    public UserInfoRequest() {
        setMethod(1); // POST
    }

    public GsonRequestBuilder setDataCallback(DataCallback callback){
        return withCallback(callback);
    }

    public  int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/member/userinfo";
    }

    @Override
    protected Class<UserDataModel> getResponseClass() {
        return UserDataModel.class;
    }

    public UserInfoRequest withCallback(DataCallback<UserDataModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public UserInfoRequest setUid(String uid) {
        this.uid = uid;
        return this;
    }
    public UserInfoRequest setKeywordType(AccountKeyWordType keywordType) {
        this.keywordType = keywordType;
        return this;
    }

    public UserInfoRequest setLoginToken(String loginToken) {
        this.loginToken = loginToken;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params){
        super.setParams(params);
        params.put("uid", uid);
        params.put("loginToken", loginToken);
        // Sends the enum's ordinal, so reordering the AccountKeyWordType constants changes the
        // number sent; an unset keywordType throws NullPointerException here.
        params.put("keywordType", keywordType.ordinal());
        // Read when parameters are built, so a login change between construction and sending is
        // reflected.
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        params.put("pLoginToken", WandaAccountManager.getInstance().getPlatformLoginToken());
    }
}
