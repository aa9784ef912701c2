/*
 * Pairs a Loader2 with a DataCallback for one non-list section. load only delegates to the loader,
 * which reaches the callback through getView when this object is its host. Set the view before
 * loading, because getView returns whichever callback is stored when a result arrives.
 */
package com.galvalio.o2o.business.home2.controller;

import com.galvalio.o2o.business.home2.presenter.Loader2;
import com.galvalio.o2o.business.home2.view2.DataCallback;
import com.galvalio.o2o.business.home2.view2.ViewMarker;

/**
 * data presenter
 */
public class DataPresenter<R> implements ViewHost {

    protected DataCallback<R> view;

    protected Loader2<ViewHost<R, DataCallback<R>>> presenter;

    @Override
    public ViewMarker getView() {
        return getCurrentView();
    }

    public DataPresenter(Loader2<ViewHost<R, DataCallback<R>>> presenter) {
        this.presenter = presenter;
    }

    public void load() {
        presenter.load();
    }

    public void setView(DataCallback<R> callback) {
        this.view = callback;
    }

    public DataCallback<R> getCurrentView() {
        return view;
    }
}
