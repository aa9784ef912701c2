package com.galvalio.account.model;

import java.io.Serializable;

/**
 * The account a third-party login was bound to.
 */
public class BindThirdRealDataModel implements Serializable {

    private String uid;
    private String loginToken;
    private String puid;
    private String pLoginToken;
    private String nickName;
    private String mobile;
    /** 1 when the account was registered by this bind */
    private int isregister;

    public String getUid() {
        return uid;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getPuid() {
        return puid;
    }

    public String getPLoginToken() {
        return pLoginToken;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIsregister() {
        return isregister;
    }
}
