package com.galvalio.o2o.business.supermarket.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 超市活动/优惠券列表中的一项
 */
public class SuperMarketCampaignDetailItemModel extends BaseErrorModel implements BaseModel, Serializable {

    private String id;
    private String storeId;
    private String storeName;
    private String pic;
    private String title;
    private String subtitle;
    private String description;
    private String startDate;
    private String endDate;
    /** 门店纬度 */
    private String poiLat;
    /** 门店经度 */
    private String poiLong;
    /** 已领取数量 */
    private int saleNum;

    public String getId() {
        return id;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPoiLat() {
        return poiLat;
    }

    public String getPoiLong() {
        return poiLong;
    }

    public int getSaleNum() {
        return saleNum;
    }
}
