/*
 * Ad metadata for the flash-buy plaza list: two URLs, an ad id, a risk flag string and three long
 * timestamps, each exposed through a getter with no setter.
 */
package com.galvalio.o2o.business.classic.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class FlashBuyPlazaListAdInfo implements BaseModel, Serializable {
    private String listUrl;
    /**
     * startTime, serverTime and endTime are stored as received, with no unit applied here.
     */
    private long startTime;
    private String explainUrl;
    private long serverTime;
    private String adId;
    private String ifRiskCenter;
    private long endTime;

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
