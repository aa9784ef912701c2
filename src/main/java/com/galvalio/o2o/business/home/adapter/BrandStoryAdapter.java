/*
 * Adapter for brand story entries. BaseDataAdapter handles the data, and each row pairs a
 * BrandStoryItemView inflated from the parent with a new BrandStoryController that binds a
 * BrandStoryModel onto it. The view type is ignored, so every row uses the same view and
 * controller.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseDataAdapter;
import com.galvalio.o2o.business.home.controller.BrandStoryController;
import com.galvalio.o2o.business.home.model.BrandStoryModel;
import com.galvalio.o2o.business.home.view.BrandStoryItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class BrandStoryAdapter extends BaseDataAdapter<BrandStoryModel> {

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return BrandStoryItemView.inflate(parent);
    }

    @Override
    protected BaseBinder<?, BrandStoryModel> createController(int viewType) {
        return new BrandStoryController();
    }

}
