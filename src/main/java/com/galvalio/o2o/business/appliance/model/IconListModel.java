/*
 * Holds a list of support buttons that starts empty and is never null. getSupportBtns returns that
 * same list, so callers add buttons to it directly.
 */
package com.galvalio.o2o.business.appliance.model;

import com.galvalio.o2o.business.appliance.model.DianqiDetailResponseModel.SupportBtnEntity;

import java.util.ArrayList;
import java.util.List;

public class IconListModel {

    private List<SupportBtnEntity> supportBtns;

    public IconListModel() {
        supportBtns = new ArrayList<DianqiDetailResponseModel.SupportBtnEntity>();
    }

    public List<SupportBtnEntity> getSupportBtns() {
        return supportBtns;
    }

}
