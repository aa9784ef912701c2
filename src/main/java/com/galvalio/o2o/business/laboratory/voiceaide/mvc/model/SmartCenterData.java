package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ParentModel;

/**
 * The smart center card, shown in the horizontal list without background, title and bottom.
 */
public class SmartCenterData extends ParentModel {

    /**
     * Parent view type 3, the horizontal list.
     */
    @Override
    public int getViewType() {
        return 3;
    }
}
