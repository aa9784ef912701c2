/*
 * One plaza entry in the multi-plaza flash-sale list. It holds the plaza's id, name and subtitle,
 * its activity ad info, its goods, screeningsNum, coordinates and a distance text. Every field is
 * read-only here.
 */
package com.galvalio.o2o.business.flashbuy.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 广场抢购列表ITEM
 */
public class FlashBuyPlazaItemModel implements BaseModel, Serializable {
    private String plazaId;
    private FlashBuyPlazaListAdInfo adInfo;
    private List<GoodsModel> list;
    private String plazaName;
    private String subTitle;
    private String screeningsNum;
    /**
     * Coordinates stay strings, so callers parse them if they need numbers.
     */
    private String longitude;
    private String latitude;
    /**
     * Int flag that decides whether distance is shown, as the comment on distance explains.
     */
    private int ifHaveDistince;
    /**
     * Distance text as the server formats it; shown when ifHaveDistince is not 0.
     */
    private String distance;

    public String getPlazaId() {
        return plazaId;
    }

    public FlashBuyPlazaListAdInfo getAdInfo() {
        return adInfo;
    }

    public List<GoodsModel> getList() {
        return list;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getScreeningsNum() {
        return screeningsNum;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getIfHaveDistince() {
        return ifHaveDistince;
    }

    public String getDistance() {
        return distance;
    }
}
