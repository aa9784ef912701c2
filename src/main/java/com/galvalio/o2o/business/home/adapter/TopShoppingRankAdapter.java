/*
 * Pairs each TopShoppingModel with a RankItemView and a TopShoppingItemController in a single-type
 * list, leaving storage and binding to BaseListAdapter.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.TopShoppingItemController;
import com.galvalio.o2o.business.home.model.TopShoppingModel;
import com.galvalio.o2o.business.home.view.RankItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class TopShoppingRankAdapter extends BaseListAdapter<TopShoppingModel> {

    public TopShoppingRankAdapter() {
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return RankItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // Creates a new controller for each row view, whatever the view type.
        return new TopShoppingItemController();
    }
}
