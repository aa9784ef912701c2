/*
 * Holds the flash-buy plaza list payload: a more-detail URL, the plaza entries and a total count.
 */
package com.galvalio.o2o.business.classic.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class FlashBuyPlazaListModel implements BaseModel, Serializable {

    private String moreDetailUrl;
    private java.util.List<FlashBuyPlazaItemModel> plazaList;
    /**
     * Boxed Integer, so getPlazaCount can return null; unboxing that to int without a check throws
     * NullPointerException.
     */
    private Integer plazaCount;

    public Integer getPlazaCount() {
        return plazaCount;
    }

    public String getMoreDetailUrl() {
        return moreDetailUrl;
    }

    public List<FlashBuyPlazaItemModel> getPlazaList() {
        return plazaList;
    }
}
