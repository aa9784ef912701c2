package com.galvalio.o2o.business.setting.model;

import java.io.Serializable;

/**
 * 推送开关状态; status (系统消息) and marketStatus (营销消息) map to
 * PushManager.PushMessageStatus.fromInt.
 */
public class GetPushStatusModel implements Serializable {
    private int status;
    private int marketStatus;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMarketStatus() {
        return marketStatus;
    }

    public void setMarketStatus(int marketStatus) {
        this.marketStatus = marketStatus;
    }
}
