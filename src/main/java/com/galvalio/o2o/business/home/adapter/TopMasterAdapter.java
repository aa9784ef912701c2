/*
 * List adapter for top master entries. Each row pairs a TopItemView, the same view TopStoreAdapter
 * uses, with a new TopMasterController that binds one TopMasterModel.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.TopMasterController;
import com.galvalio.o2o.business.home.model.TopMasterModel;
import com.galvalio.o2o.business.home.view.TopItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class TopMasterAdapter extends BaseListAdapter<TopMasterModel> {

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return TopItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new TopMasterController();
    }
}
