/*
 * Activity name and id plus start, end and server times. Unlike FlashBuySceneInfo, the times are
 * kept as strings, so callers must parse them before any arithmetic. It is the adInfo of
 * FlashBuyListModel.
 */
package com.galvalio.o2o.business.flashbuy.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * @desc 抢购活动的时间model
 */
public class FlashBuyTimeModel implements BaseModel, Serializable {

	/**
     * 活动名称
     */
    private String adName;

    /**
     * 活动id
     */
    private String adId;

    /**
     * 活动开始时间
     */
    private String startTime;

    /**
     * 活动结束时间
     */
    private String endTime;

    /**
     * 服务器时间
     */
    private String serverTime;

    public String getAdName() {
        return adName;
    }

    public String getAdId() {
        return adId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Returned as stored; no offset or status is derived from it here.
     */
    public String getServerTime() {
        return serverTime;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

}
