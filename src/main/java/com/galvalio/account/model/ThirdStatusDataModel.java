package com.galvalio.account.model;

import java.io.Serializable;

/**
 * Result of a third-party sign-in check: its own status and message and, when the third-party
 * account is known, the bound account.
 */
public class ThirdStatusDataModel implements Serializable {

    private int status;
    private String msg;
    private ThirdBindDataModel data;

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

    public ThirdBindDataModel getData() {
        return data;
    }

    public void setData(ThirdBindDataModel data) {
        this.data = data;
    }
}
