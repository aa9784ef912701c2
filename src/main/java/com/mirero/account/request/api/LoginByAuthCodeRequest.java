/*
 * Posts a verification code with a user name and its type to the environment host's login path and
 * maps the reply to WandaLoginDataModel. LoginByMobileRequest and LogoutRequest use the same URL,
 * and the type value 2 is what sets this request apart from them. setParams adds the caller's
 * fields after the base fields and signs the complete set.
 */
package com.mirero.account.request.api;

import com.mirero.account.config.AccountConfig;
import com.mirero.account.config.RequestSigner;
import com.mirero.account.model.WandaLoginDataModel;
import com.mirero.account.request.base.AccountRequest;
import com.mirero.rpc.http.callback.DataCallback;

/** 
 * 注释：用户通过验证码登录接口
 */
public class LoginByAuthCodeRequest extends AccountRequest<WandaLoginDataModel> {

    @Override
    public LoginByAuthCodeRequest setDataCallback(DataCallback<WandaLoginDataModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }
    
    public LoginByAuthCodeRequest() {
        // POST
        setMethod(1);
        setIncludeDevInfo(true);
    }
    @Override
    protected String getUrl() {
        // Equals getServerUrl() plus loginPath, which is how LoginByMobileRequest and
        // LogoutRequest build their URLs.
        return AccountConfig.getEnvironmentApiHost() + AccountConfig.loginPath;
    }
    
    @Override
    protected Class<WandaLoginDataModel> getResponseClass() {
        return WandaLoginDataModel.class;
    }
    
    private String appId;
    
    private String verifyCode;

    private String deviceId;

    private String pushToken;

    private String activityId;

    private String activityIdDesc;

    @Override
    protected void setParams(Params p) {
        super.setParams(p);
        putIfPresent(p, "type", 2);
        putIfPresent(p, "appid", appId);
        putIfPresent(p, "verifyCode", verifyCode);
        putIfPresent(p, "userName", userName);
        // userNameType is an int, so putIfPresent always sends it, 0 included; the String fields
        // are skipped when null or empty.
        putIfPresent(p, "userNameType", userNameType);
        putIfPresent(p, "deviceId", deviceId);
        putIfPresent(p, "pushToken", pushToken);
        putIfPresent(p, "activityId", activityId);
        putIfPresent(p, "activityIdDes ", activityIdDesc);
        // Signing runs last, so RequestSigner sees every param that has already been put.
        RequestSigner.sign(p);
    }  
    
    private String userName;
    
    private int userNameType;
    
    public LoginByAuthCodeRequest setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }
    public LoginByAuthCodeRequest setUserName(String userName) {
        this.userName = userName;
        return this;
    };

    public LoginByAuthCodeRequest setUserNameType( int userNameType) {
        this.userNameType = userNameType;
        return this;
    };
}
