/*
 * Gives each FoundItemDataModel row a view inflated from FoundListItemView and a binder built with
 * the source type passed to the constructor.
 */
package com.galvalio.o2o.business.search.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.search.model.FoundItemDataModel;
import com.galvalio.o2o.business.search.mvc.controller.FoundListItemBinder;
import com.galvalio.o2o.business.search.mvc.view.FoundListItemView;
import com.galvalio.o2o.business.search.type.SourceType;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * @descrip 搜索"找到"的列表的adapter
 */
public class FoundListAdapter extends BaseListAdapter<FoundItemDataModel> {

    /**
     * This is fixed for the adapter's lifetime because there is no setter, so every binder
     * receives the same source type.
     */
    private SourceType sourceType;

    public FoundListAdapter(SourceType sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup container, int viewType) {
        return  FoundListItemView.inflate(container);
    }

    @Override
    protected BaseBinder createBinder(int dataPosition) {
        return new FoundListItemBinder(sourceType);
    }
}
