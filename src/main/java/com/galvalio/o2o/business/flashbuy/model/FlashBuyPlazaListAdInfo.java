/*
 * Activity info for a plaza entry: list and explanation URLs, an activity id, the server, start
 * and end times as longs, and an ifRiskCenter flag kept as a string.
 */
package com.galvalio.o2o.business.flashbuy.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 抢购ITEM的活动广告实体类
 */
public class FlashBuyPlazaListAdInfo implements BaseModel, Serializable {
    private String listUrl;
    private String explainUrl;
    /** 服务器时间 */
    private long serverTime;
    /** 开始时间 */
    private long startTime;
    /** 活动ID */
    private String adId;
    /** 结束时间 */
    private long endTime;

    /**
     * A string flag; no parsing or checks are done on it here.
     */
    private String ifRiskCenter;

    public String getListUrl() {
        return listUrl;
    }

    public String getExplainUrl() {
        return explainUrl;
    }

    public long getServerTime() {
        return serverTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getAdId() {
        return adId;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getIfRiskCenter() {
        return ifRiskCenter;
    }
}
