/*
 * Shows a model's navigation icons in the container's grid, using a new NavDataAdapter on each
 * bind.
 */
package com.galvalio.o2o.business.smartlife.mvc.controller;

import com.galvalio.o2o.business.smartlife.model.SmartLifeNavData;
import com.galvalio.o2o.business.smartlife.model.SmartLifeNavModel;
import com.galvalio.o2o.business.smartlife.mvc.adapter.NavDataAdapter;
import com.galvalio.o2o.business.smartlife.mvc.view.WishdomLifeIconContainer;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseBinder;

import java.util.List;

public class WishdomNavBinder extends BaseBinder<WishdomLifeIconContainer, SmartLifeNavModel> {

    @Override
    public void bind(WishdomLifeIconContainer view, SmartLifeNavModel model) {
        NavDataAdapter adapter;
        List<SmartLifeNavData> navdata = null;
        if (model != null) {
            navdata = model.getData();
            // With a null model or an empty list no adapter is set, and the grid keeps its
            // previous one.
            if (!CollectionUtils.isEmpty(navdata)) {
                adapter = new NavDataAdapter();
                adapter.setData(navdata);
                view.getGridView().setAdapter(adapter);
            }
        }
    }
}
