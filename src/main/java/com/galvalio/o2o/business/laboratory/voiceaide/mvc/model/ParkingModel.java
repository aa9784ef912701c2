/*
 * Holds a titled list of ParkingItemModel car parks. getItemList returns that list itself as
 * List<ParkingItemModel>, null until written, and getViewType returns 6.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;

import java.util.List;

/**
 * 停车场Model
 */
public class ParkingModel extends ParentModel {
    /**
     * 列表标题
     */
    private String title;
    private List<ParkingItemModel> list;

    @Override
    public int getViewType() {
        return 6;
    }

    @Override
    public List<ParkingItemModel> getItemList() {
        return list;
    }

    public String getTitle() {
        return title;
    }
}
