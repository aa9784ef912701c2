/*
 * Renders HomeSelectionOldNewsCollectionModel.OldNewsBean items in a recycler list, pairing each
 * OldNewsCollectionItemView with a new OldNewsCollectionItemController. It has only one view type.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.recycler.BaseItemListAdapter;
import com.galvalio.o2o.business.home.controller.selection.OldNewsCollectionItemController;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionOldNewsCollectionModel;
import com.galvalio.o2o.business.home.view.selection.OldNewsCollectionItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class OldNewsAdapter extends BaseItemListAdapter<HomeSelectionOldNewsCollectionModel.OldNewsBean> {

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return OldNewsCollectionItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // A separate controller instance per created row, so rows share no binder state.
        return new OldNewsCollectionItemController();
    }
}
