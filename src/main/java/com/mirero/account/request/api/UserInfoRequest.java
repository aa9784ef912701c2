/*
 * Posts ids, tokens and a keyword type to the userinfo path and maps the reply to
 * WandaUserDataModel. The caller sets all of them, and setParams puts them directly after the base
 * device fields, with the keyword type sent as its enum position.
 */
package com.mirero.account.request.api;

import com.mirero.account.config.AccountKeyWordType;
import com.mirero.account.model.WandaUserDataModel;
import com.mirero.account.request.base.AccountRequest;
import com.mirero.rpc.http.callback.DataCallback;

public class UserInfoRequest extends AccountRequest<WandaUserDataModel> {
    @Override
    public UserInfoRequest setDataCallback(DataCallback<WandaUserDataModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    /**
     * Unlike the other account requests, this constructor does not call setIncludeDevInfo, so the
     * flag keeps its default of true.
     */
    public UserInfoRequest() {
        // POST
        setMethod(1);
    }

    @Override
    protected String getUrl() {
        return super.getUrl() + "/demoapp/v1/member/userinfo";
    }

    @Override
    protected Class<WandaUserDataModel> getResponseClass() {
        return WandaUserDataModel.class;
    }
    private String uid;

    public UserInfoRequest setUid(String uid) {
        this.uid = uid;
        return this;
    }

    private String loginToken;

    public UserInfoRequest setLoginToken(String loginToken) {
        this.loginToken = loginToken;
        return this;
    }

    private String puid;

    public UserInfoRequest setPuid(String puid) {
        this.puid = puid;
        return this;
    }

    private String pLoginToken;

    public UserInfoRequest setPLoginToken(String pLoginToken) {
        this.pLoginToken = pLoginToken;
        return this;
    }

    private AccountKeyWordType keywordType;

    public UserInfoRequest setKeywordType(AccountKeyWordType keywordType) {
        this.keywordType = keywordType;
        return this;
    }


    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        params.put("uid", uid);
        params.put("loginToken", loginToken);
        params.put("puid", puid);
        params.put("pLoginToken", pLoginToken);
        // keywordType must be set before params are built, because its ordinal is read here. The
        // value sent is its position in AccountKeyWordType, so reordering that enum changes what
        // the server receives.
        params.put("keywordType", keywordType.ordinal());
    }
}
