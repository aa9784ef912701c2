package com.galvalio.o2o.business.mycontribution.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * One campaign the user reported. status: 1 under review, 2 verified, 3 refused, 4 withdrawn.
 */
public class ReportLineResponseDataInfo implements BaseModel, Serializable {

    private String aid;
    private String title;
    private String headImg;
    private String startDat;
    private String endDate;
    private String pubDate;
    private String status;
    private String storeId;
    private ReportLineStoreInfo storeInfo;

    public String getAid() {
        return aid;
    }

    public String getTitle() {
        return title;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getStartDat() {
        return startDat;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPubDate() {
        return pubDate;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreId() {
        return storeId;
    }

    public ReportLineStoreInfo getStoreInfo() {
        return storeInfo;
    }
}
