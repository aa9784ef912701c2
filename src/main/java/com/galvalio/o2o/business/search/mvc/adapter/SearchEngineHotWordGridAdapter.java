/*
 * Lays out SearchEngineHotWordModel.HotWord items as grid cells, each with a view from the
 * hot-word grid item layout and a new HotWordGridItemController.
 */
package com.galvalio.o2o.business.search.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.search.model.SearchEngineHotWordModel;
import com.galvalio.o2o.business.search.mvc.controller.HotWordGridItemController;
import com.galvalio.o2o.business.search.mvc.view.SearchEngineHotWordGridItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class SearchEngineHotWordGridAdapter extends BaseListAdapter<SearchEngineHotWordModel.HotWord> {

    @Override
    protected ViewProvider createViewProvider(ViewGroup container, int viewType) {
        return SearchEngineHotWordGridItemView.inflate(container);
    }

    /**
     * The position is unused, and no click callback is attached at this level.
     */
    @Override
    protected BaseBinder createBinder(int dataPosition) {
        return new HotWordGridItemController();
    }

}
