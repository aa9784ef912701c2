package com.galvalio.o2o.business.flashbuy.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 广场抢购活动信息; the times are timestamps as the server sends them.
 */
public class PlazaFlashAdInfoModel implements BaseModel, Serializable {

    private String adId;
    private String adName;
    private long startTime;
    private long endTime;
    private long serverTime;

    public String getAdId() {
        return adId;
    }

    public String getAdName() {
        return adName;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getServerTime() {
        return serverTime;
    }
}
