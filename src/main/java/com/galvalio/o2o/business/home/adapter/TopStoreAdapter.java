/*
 * List adapter for top store entries. Each row pairs a TopItemView, the same view TopMasterAdapter
 * uses, with a new TopStoreController that binds one TopStoreModel.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.TopStoreController;
import com.galvalio.o2o.business.home.model.TopStoreModel;
import com.galvalio.o2o.business.home.view.TopItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class TopStoreAdapter extends BaseListAdapter<TopStoreModel> {

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return TopItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new TopStoreController();
    }
}
