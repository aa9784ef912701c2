/*
 * List entry with view type 0 that pairs a plaza's PlazaInfoEntity with its support buttons.
 * create yields null when there are no buttons, so a caller can skip the entry; otherwise it
 * stores the caller's list itself.
 */
package com.galvalio.o2o.business.appliance.model;

import com.galvalio.o2o.business.appliance.model.DianqiDetailResponseModel.PlazaInfoEntity;
import com.galvalio.o2o.business.appliance.model.DianqiDetailResponseModel.SupportBtnEntity;
import com.galvalio.o2o.business.appliance.model.base.ViewTypeItemModel;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class IconGroupModel implements ViewTypeItemModel {

    private PlazaInfoEntity plazaInfo;
    private List<SupportBtnEntity> supportBtns;

    public IconGroupModel(PlazaInfoEntity plazaInfo) {
        this.plazaInfo = plazaInfo;
        // Starts with an empty list, so a model built with this constructor alone never returns
        // null from getSupportBtns.
        this.supportBtns = new ArrayList<DianqiDetailResponseModel.SupportBtnEntity>();
    }
    public static IconGroupModel create(PlazaInfoEntity plazaInfo,List<SupportBtnEntity> supportBtns) {
        IconGroupModel model = null;
        if (CollectionUtils.isEmpty(supportBtns)) {
            return model;
        } else {
            model = new IconGroupModel(plazaInfo);
            // Assigns the given list, not a copy, replacing the empty one from the constructor, so
            // later changes to the caller's list show here.
            model.supportBtns = supportBtns;
        }
        return model;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public PlazaInfoEntity getPlazaInfo() {
        return plazaInfo;
    }

    public List<SupportBtnEntity> getSupportBtns() {
        return supportBtns;
    }

}
