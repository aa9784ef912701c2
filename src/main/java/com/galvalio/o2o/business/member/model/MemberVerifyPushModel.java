package com.galvalio.o2o.business.member.model;

import java.io.Serializable;

/**
 * 会员卡验证推送消息内容
 */
public class MemberVerifyPushModel implements Serializable {
    private String bizId;
    private String plazaName;
    private String date;
    private String smobile;
    private String type;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public void setPlazaName(String plazaName) {
        this.plazaName = plazaName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSmobile() {
        return smobile;
    }

    public void setSmobile(String smobile) {
        this.smobile = smobile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
