/*
 * Posts a user name and password to the environment host's login path, the endpoint shared with
 * the code login and logout, marked here by type 1. An optional image code and SMS code are added
 * only when given. A password-login token is read from the account manager while params are built,
 * and the whole set is signed last.
 */
package com.mirero.account.request.api;

import com.mirero.account.WandaAccountManager;
import com.mirero.account.config.AccountConfig;
import com.mirero.account.config.RequestSigner;
import com.mirero.account.model.WandaLoginDataModel;
import com.mirero.account.request.base.AccountRequest;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 用户名密码登录
 * 
 */
public class LoginByMobileRequest extends AccountRequest<WandaLoginDataModel> {
    @Override
    public LoginByMobileRequest setDataCallback(DataCallback<WandaLoginDataModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }
    
    public LoginByMobileRequest(){
        // POST
        setMethod(1);
        setIncludeDevInfo(true);
    }
    @Override
    protected String getUrl() {
        return super.getServerUrl() + AccountConfig.loginPath;
    }
    
    @Override
    protected Class<WandaLoginDataModel> getResponseClass() {
        return WandaLoginDataModel.class;
    }

    private String userName;

    private String password;

    private String vcode;

    private String smsCode;

    private int channel;

    private int userNameType;

    /**
     * Fixed at 1 and has no setter; it is the value that differs from the 2 and 3 sent by the
     * other requests to this same path.
     */
    private int type = 1;

    public LoginByMobileRequest setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public LoginByMobileRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    public LoginByMobileRequest setVcode(String vcode) {
        this.vcode = vcode;
        return this;
    }

    public LoginByMobileRequest setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        return this;
    }

    public LoginByMobileRequest setChannel(int channel) {
        this.channel = channel;
        return this;
    }

    public LoginByMobileRequest setUserNameType(int userNameType) {
        this.userNameType = userNameType;
        return this;
    }

    @Override
    protected void setParams(Params p) {
        super.setParams(p);
        p.put("userName", userName);
        p.put("password", password);
        p.put("userNameType", userNameType);
        putIfPresent(p, "vcode", vcode);
        p.put("channel", channel);
        p.put("type", type);
        // The token is taken from the WandaAccountManager singleton at the moment params are
        // built, not from a field of this request, and is skipped if null or empty.
        putIfPresent(p, "pwd_login_token", WandaAccountManager.getInstance().getPwdLoginToken());
        putIfPresent(p, "smsCode", smsCode);
        RequestSigner.sign(p);
    }
}
