/*
 * Shows keyword search results, giving each row a SearchListItemController built with the shared
 * search parameters. Every controller created is also kept in a set, so the adapter holds a
 * reference to each binder it has produced.
 */
package com.galvalio.o2o.business.search.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.search.model.KeyWordSearchDataModel;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.mvc.controller.SearchListItemController;
import com.galvalio.o2o.business.search.mvc.view.SearchListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import java.util.HashSet;
import java.util.Set;

public class SearchListAdapter extends BaseListAdapter<KeyWordSearchDataModel> {

    /**
     * Package-private. The set grows by one entry per createBinder call, and nothing in this class
     * removes entries.
     */
    Set<SearchListItemController> presenters;
    private SearchListParamsModel params;

    public SearchListAdapter(SearchListParamsModel params) {
        this.presenters = new HashSet<>();
        this.params = params;
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup container, int viewType) {
        return SearchListItemView.inflate(container);
    }

    @Override
    protected BaseBinder createBinder(int dataPosition) {
        // Every controller receives the same params reference that was given to the constructor.
        SearchListItemController controller = new SearchListItemController(params);
        presenters.add(controller);
        return controller;
    }

}
