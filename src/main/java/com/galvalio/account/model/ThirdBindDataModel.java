/*
 * Holds the result of binding a third-party account: an open id, a platform id, a user id, a login
 * token, member data and a separate puid and pLoginToken pair.
 */
package com.galvalio.account.model;

import com.galvalio.o2o.business.account.model.GalvalioMemberModel;

import java.io.Serializable;

public class ThirdBindDataModel implements Serializable {

    /**
     * open_id and plat_form keep snake_case names while their accessors use camelCase; plat_form
     * is 0 when never set.
     */
    private String open_id; // open_id
    private int plat_form; // 平台id
    private String loginToken; //登录标识
    private GalvalioMemberModel member;
    private String puid;
    private String pLoginToken;

    public String getOpenId() {
        return open_id;
    }

    public void setOpenId(String openId) {
        this.open_id = openId;
    }

    public int getPlatForm() {
        return plat_form;
    }

    public void setPlatForm(int platform) {
        this.plat_form = platform;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    private String uid; // 用户id

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public GalvalioMemberModel getMember() {
        return member;
    }

    public void setMember(GalvalioMemberModel member) {
        this.member = member;
    }

    /**
     * puid and pLoginToken have getters only, so they are filled only by code that writes the
     * fields directly.
     */
    public String getPuid(){
        return puid;
    }

    public String getPloginToken() {
        return pLoginToken;
    }

}
