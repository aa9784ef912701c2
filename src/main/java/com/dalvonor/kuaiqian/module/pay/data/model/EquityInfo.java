/*
 * Serializable value holding a voucher's code, id and type strings.
 */
package com.dalvonor.kuaiqian.module.pay.data.model;

import java.io.Serializable;

/**
 * 卡券模型
 */
public class EquityInfo implements Serializable{
    private String equityCode;
    private String equityId;
    private String equityType;

    /**
     * The constructor is the only one, so an instance always starts from these three values in the
     * order code, id, type; any of them may be null and is stored as is.
     */
    public EquityInfo(String code, String identification, String type) {
        equityCode = code;
        equityId = identification;
        equityType = type;
    }

    public String getEquityCode() {
        return equityCode;
    }

    public void setEquityCode(String equityCode) {
        this.equityCode = equityCode;
    }

    public String getEquityId() {
        return equityId;
    }

    public void setEquityId(String equityId) {
        this.equityId = equityId;
    }

    public String getEquityType() {
        return equityType;
    }

    public void setEquityType(String equityType) {
        this.equityType = equityType;
    }
}
