/*
 * Dispatches header binding by search type. bind asks the model's search type for a controller
 * built with the same search parameters, hands it the extra view, and binds it to the same
 * container and model.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.model.TipWordSearchModel;
import com.galvalio.o2o.business.search.mvc.view.SearchEngineListHeaderView;
import com.mirero.mvc.BaseBinder;

public class SearchEngineListTypeHeaderController extends BaseBinder<SearchEngineListHeaderView, TipWordSearchModel> {
    private SearchListParamsModel searchParams;
    private View view;

    public SearchEngineListTypeHeaderController(SearchListParamsModel searchParams) {
        this.searchParams = searchParams;
    }

    /**
     * With the one-argument constructor the extra view stays null, and that null is still passed
     * to setExtraView.
     */
    public SearchEngineListTypeHeaderController(SearchListParamsModel searchParams, View view) {
        this.searchParams = searchParams;
        this.view = view;
    }

    @Override
    public void bind(SearchEngineListHeaderView containerView, TipWordSearchModel model) {
        // A null container or model skips delegation, so no type controller is created.
        if (containerView == null || model == null)
            return;
        // 按搜索类型交给对应的控制器处理
        model.getSearchType().getTypeController(searchParams).setExtraView(view).bind(containerView, model);
    }
}
