/*
 * List adapter for chef dish-list items. Each row is a FindFoodManifestView inflated into the
 * parent and bound by a new FindFoodManifestBinder.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.findfood.FindFoodManifestBinder;
import com.galvalio.o2o.business.home.model.findfood.FindFoodManifestModel;
import com.galvalio.o2o.business.home.view.findfood.FindFoodManifestView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Description
 * 发现美食->主厨菜品单
 */

public class FindFoodManifestAdapter extends BaseListAdapter<FindFoodManifestModel.Data.Item> {

    @Override
    protected ViewProvider createViewProvider(ViewGroup root, int viewType) {
        return FindFoodManifestView.inflate(root);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // viewType is ignored, so every row uses this same pairing.
        return new FindFoodManifestBinder() ;
    }
}
