package com.mirero.account.model;

import java.io.Serializable;

/**
 * The logged-in account as the app keeps it: ids, tokens and the basic profile.
 */
public class WandaAccountModel implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    private String userId;
    private String userName;
    private String password;
    private String loginToken;
    private String vcodeUrl;
    private String platformUserId;
    private String platformLoginToken;
    private String subStatus;
    private String subMobile;
    private int canConsolidate;
    private int skipConsolidate;
    private String avatar;
    private String userNick;
    private String userPhone;
    private long pwid;

    /**
     * Server status of the login answer this account came from (not stored state).
     */
    private transient int status;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getVcodeUrl() {
        return vcodeUrl;
    }

    public void setVcodeUrl(String vcodeUrl) {
        this.vcodeUrl = vcodeUrl;
    }

    public String getPlatformUserId() {
        return platformUserId;
    }

    public void setPlatformUserId(String platformUserId) {
        this.platformUserId = platformUserId;
    }

    public String getPlatformLoginToken() {
        return platformLoginToken;
    }

    public void setPlatformLoginToken(String platformLoginToken) {
        this.platformLoginToken = platformLoginToken;
    }

    public String getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(String subStatus) {
        this.subStatus = subStatus;
    }

    public String getSubMobile() {
        return subMobile;
    }

    public void setSubMobile(String subMobile) {
        this.subMobile = subMobile;
    }

    public int getCanConsolidate() {
        return canConsolidate;
    }

    public void setCanConsolidate(int canConsolidate) {
        this.canConsolidate = canConsolidate;
    }

    public int getSkipConsolidate() {
        return skipConsolidate;
    }

    public void setSkipConsolidate(int skipConsolidate) {
        this.skipConsolidate = skipConsolidate;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public long getPwid() {
        return pwid;
    }

    public void setPwid(long pwid) {
        this.pwid = pwid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public WandaAccountModel clone() {
        try {
            return (WandaAccountModel) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
