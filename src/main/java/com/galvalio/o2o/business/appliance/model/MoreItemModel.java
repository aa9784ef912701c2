/*
 * Carries no data; it only puts an entry with view type 6 into a list keyed by view type.
 */
package com.galvalio.o2o.business.appliance.model;

import com.galvalio.o2o.business.appliance.model.base.ViewTypeItemModel;

public class MoreItemModel implements ViewTypeItemModel {

    public MoreItemModel() {
    }

    @Override
    public int getViewType() {
        return 6;
    }

}
