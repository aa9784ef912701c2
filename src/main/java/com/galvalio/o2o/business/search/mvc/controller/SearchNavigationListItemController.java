package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.model.SearchNavigationDataModel;
import com.galvalio.o2o.business.search.mvc.adapter.SearchListAdapter;
import com.galvalio.o2o.business.search.mvc.view.SearchNavigationListItemView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseBinder;

/**
 * Binds one navigation group of the search results: its title, its first results in an inner
 * list, and a "more" entry that opens the whole group.
 */
public class SearchNavigationListItemController extends BaseBinder<SearchNavigationListItemView, SearchNavigationDataModel.DataBean.ArrayBean> {

    public interface NavigationItemListener {
        void onNavigationSelected(SearchNavigationDataModel.DataBean.ArrayBean data);
    }

    private final SearchListParamsModel params;
    private NavigationItemListener listener;
    private SearchNavigationDataModel.DataBean.ArrayBean navigationBean;
    /**
     * Number of navigation groups in the page this controller was created for.
     */
    private int navigationPosition;

    public SearchNavigationListItemController(SearchListParamsModel params) {
        this.params = params;
    }

    public void setNavigationListener(NavigationItemListener listener) {
        this.listener = listener;
    }

    public void setNavigationPosition(int navigationPosition) {
        this.navigationPosition = navigationPosition;
    }

    public int getNavigationPosition() {
        return navigationPosition;
    }

    public SearchNavigationDataModel.DataBean.ArrayBean getNavigationBean() {
        return navigationBean;
    }

    @Override
    public void bindView(SearchNavigationListItemView view, final SearchNavigationDataModel.DataBean.ArrayBean bean) {
        if (view == null || bean == null) {
            return;
        }
        navigationBean = bean;
        view.setNavigationType(bean.getTitle());

        SearchListAdapter innerAdapter = new SearchListAdapter(params);
        innerAdapter.setData(bean.getList());
        view.getInnerListView().setAdapter(innerAdapter);

        if (CollectionUtils.isEmpty(bean.getList())) {
            view.getLlNavigationMoreEntry().setVisibility(View.GONE);
        } else {
            view.getLlNavigationMoreEntry().setVisibility(View.VISIBLE);
            view.setMoreEntryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNavigationSelected(bean);
                    }
                }
            });
        }
    }
}
