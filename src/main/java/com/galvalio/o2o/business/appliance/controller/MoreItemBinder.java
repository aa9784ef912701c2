/*
 * Binds a MoreItemModel to a MoreItemView; bind does nothing with either, so the view keeps
 * whatever state it already had.
 */
package com.galvalio.o2o.business.appliance.controller;

import com.galvalio.o2o.business.appliance.controller.binder.ItemBinder;
import com.galvalio.o2o.business.appliance.model.MoreItemModel;
import com.galvalio.o2o.business.baihuo.view.MoreItemView;

public class MoreItemBinder implements ItemBinder<MoreItemView, MoreItemModel> {
    @Override
    public void bind(MoreItemView view, MoreItemModel moreItemModel) {

    }
}
