package com.galvalio.account.model;

import java.io.Serializable;

/**
 * Result of a third-party account bind: its own status and message and, on success, the account.
 */
public class BindThirdDataModel implements Serializable {

    private int status;
    private String msg;
    private BindThirdRealDataModel data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public BindThirdRealDataModel getData() {
        return data;
    }

    public void setData(BindThirdRealDataModel data) {
        this.data = data;
    }
}
