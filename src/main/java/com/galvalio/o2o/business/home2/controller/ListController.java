/*
 * Joins a BaseListPresenter to a ListView2. The constructor attaches this controller to the
 * presenter, which then reads the list view through getCurrentView each time results arrive. load
 * asks the presenter to reload from the first page, and refresh asks it for the next page. detach
 * drops both the view and the presenter, so later results are ignored and later load or refresh
 * calls do nothing.
 */
package com.galvalio.o2o.business.home2.controller;

import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.view2.ListView2;
import com.galvalio.o2o.business.home2.view2.ViewMarker;

import java.util.Map;

/**
 * 列表控制器，连接presenter与view
 */
public class ListController<M, R> implements ViewSource {

    protected ListView2<M, R> view;
    protected BaseListPresenter<M, R> presenter;

    @Override
    public ViewMarker getView() {
        return getCurrentView();
    }


    public ListController(BaseListPresenter<M, R> presenter) {
        this.presenter = presenter;
        this.presenter.attachView(this);
    }

    public ListController(BaseListPresenter<M, R> presenterImpl, Map<String, Object> params) {
        this(presenterImpl);

        if (null != params) {
            // Extra params go into the request that createRequest returns, before any page is
            // fetched.
            presenterImpl.createRequest().addExtraParams(params);
        }
    }

    /**
     * fetch data
     */
    public void load() {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    /**
     * load next page data
     */
    public void refresh() {
        if (presenter != null) {
            presenter.loadMore();
        }
    }

    public void setView(ListView2<M, R> view) {
        this.view = view;
    }

    public void detach() {
        this.view = null;
        presenter.detachView();
        presenter = null;
    }

    public ListView2<M, R> getCurrentView() {
        return view;
    }

    /**
     * The view that shows the load-more state (the current list view).
     */
    public ListView2<M, R> getLoadMoreView() {
        return view;
    }
}
