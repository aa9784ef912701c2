/*
 * Pairs the countdown and advertisement header of a daily sale with its list of sale items.
 * DailySaleGoodsListResultModel exposes this as its data payload.
 */
package com.galvalio.o2o.business.supermarket.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class DailySaleDataModel implements BaseModel, Serializable{
    private DailySaleCountDownModel adInfo;
    /**
     * The list is stored and returned as the same reference, so a caller that mutates the returned
     * list changes this model's contents.
     */
    private List<DailySaleItemModel> list;
    
    public void setAdInfo(DailySaleCountDownModel adInfo) {
        this.adInfo = adInfo;
    }
    public DailySaleCountDownModel getAdInfo() {
        return adInfo;
    }
    public void setList(List<DailySaleItemModel> list) {
        this.list = list;
    }
    public List<DailySaleItemModel> getList() {
        return list;
    }
    
}
