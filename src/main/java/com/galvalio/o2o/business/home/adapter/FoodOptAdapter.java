/*
 * Multi-type adapter for OptFoodListItem entries. Each gets a FoodOptItemView inflated into the
 * parent and a new FoodOptItemBinder.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.recycler.BaseMultiTypeAdapter;
import com.galvalio.o2o.business.home.controller.FoodOptItemBinder;
import com.galvalio.o2o.business.home.model.OptFoodItemModel;
import com.galvalio.o2o.business.home.view.FoodOptItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Description
 * 发现满眼-->有新优质
 */

public class FoodOptAdapter extends BaseMultiTypeAdapter<OptFoodItemModel.OptFoodListItem> {
    @Override
    protected ViewProvider createViewProvider(ViewGroup root, int viewType) {
        return FoodOptItemView.inflate(root);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // viewType is unused, so all items get the same view and binder.
        return new FoodOptItemBinder() ;
    }
}
