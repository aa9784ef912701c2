/*
 * Describes one plaza in the flash-buy plaza list, with its ad info, goods list and location
 * strings. Every field has a getter only, except mHeaderRow, which callers can change through
 * setHeaderRow and read back through geHeadertRow.
 */
package com.galvalio.o2o.business.classic.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class FlashBuyPlazaItemModel implements BaseModel, Serializable {

    private String plazaId;
    private FlashBuyPlazaListAdInfo adInfo;
    private List<GoodsModel> list;
    /**
     * Defaults to 0 until setHeaderRow is called; no other code here writes it.
     */
    private int mHeaderRow;
    private String plazaName;
    private String subTitle;
    private String screeningsNum;
    /**
     * Latitude and longitude stay strings; nothing here parses them.
     */
    private String latitude;
    private String longitude;
    private int ifHaveDistince;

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

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getIfHaveDistince() {
        return ifHaveDistince;
    }

    public int geHeadertRow() {
        return mHeaderRow;
    }

    public void setHeaderRow(int headerRow) {
        this.mHeaderRow = headerRow;
    }
}
