package com.galvalio.o2o.business.member.model;

import java.io.Serializable;

/**
 * 会员卡验证页的参数, 以json在页面间传递
 */
public class MemberVerifyModel implements Serializable {
    private String bizId;
    private String helpUrl;
    private String message;
    private String type;
    private String newMobile;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNewMobile() {
        return newMobile;
    }

    public void setNewMobile(String newMobile) {
        this.newMobile = newMobile;
    }
}
