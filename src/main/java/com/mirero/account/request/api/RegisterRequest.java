/*
 * Posts user name, password, verification code, user name type and channel to the register path on
 * the API host. The promoter and task fields are added only when they are given. The channel can
 * be set as a number or as text, and the text form replaces the current value only when it parses.
 */
package com.mirero.account.request.api;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.account.request.base.AccountRequest;
import com.mirero.rpc.http.callback.DataCallback;

public class RegisterRequest extends AccountRequest<BaseErrorModel> {
    @Override
    public RegisterRequest setDataCallback(DataCallback<BaseErrorModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    public RegisterRequest() {
        // POST
        setMethod(1);
        setIncludeDevInfo(true);
    }

    @Override
    protected String getUrl() {
        return super.getUrl() + "/demoapp/v1/member/register";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    private String userName;

    public RegisterRequest setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    private String verifyCode;

    public RegisterRequest setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

    private String password;

    public RegisterRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    private int channel;

    public RegisterRequest setChannel(int channel) {
        this.channel = channel;
        return this;
    }

    /**
     * A channel given as text; text that is not a number leaves the channel unchanged.
     */
    public RegisterRequest setChannel(String channel) {
        // The pattern allows at most nine digits with an optional minus sign after trimming, so
        // parseInt cannot overflow, since 999999999 fits in an int. For example, " 12 " sets 12,
        // while "1234567890" has ten digits and is ignored.
        if (channel != null && channel.trim().matches("-?\\d{1,9}")) {
            this.channel = Integer.parseInt(channel.trim());
        }
        return this;
    }

    private int userNameType;

    public RegisterRequest setUserNameType(int userNameType) {
        this.userNameType = userNameType;
        return this;
    }

    private String promoterId;

    public RegisterRequest setPromoterId(String promoterId) {
        this.promoterId = promoterId;
        return this;
    }

    private String promoterType;

    public RegisterRequest setPromoterType(String promoterType) {
        this.promoterType = promoterType;
        return this;
    }

    private String taskId;

    public RegisterRequest setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    @Override
    protected void setParams(Params p) {
        super.setParams(p);
        p.put("userName", userName);
        p.put("password", password);
        p.put("verifyCode", verifyCode);
        p.put("userNameType", userNameType);
        // channel, like userNameType, is an int and is always put; if neither setter changed it, 0
        // is sent.
        p.put("channel", channel);
        // These three are optional and are left out when null or empty.
        putIfPresent(p, "promoterId", promoterId);
        putIfPresent(p, "promoterType", promoterType);
        putIfPresent(p, "taskId", taskId);
    }
}
