/*
 * Base for a FrameLayout that loads one response type as soon as it is constructed and shows it
 * through DataCallback. Every constructor ends in initialize. initialize links a DataSource and a
 * DataPresenter to each other and to this view, sets the subclass's request, builds views and
 * listeners, then starts a load. reload repeats the load. Subclasses supply the request and
 * override showContent and showEmpty, which do nothing here.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.controller.DataPresenter;
import com.galvalio.o2o.business.home2.presenter.DataSource;
import com.galvalio.o2o.business.home2.view2.DataCallback;

public abstract class LoadDataView<Response> extends FrameLayout implements DataCallback<Response> {

    protected DataSource<Response> dataSource;
    protected DataPresenter<Response> presenter;
    private ApiRequest<Response> requestBuilder;

    public LoadDataView(Context context) {
        this(context, null);
    }

    public LoadDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Runs inside the superclass constructor chain, so subclass overrides called from here run
     * before the subclass's field initializers and constructor body. Any field they assign must
     * have no initializer, or that initializer overwrites it.
     */
    private void initialize() {
        dataSource = new DataSource<>();
        presenter = new DataPresenter<>(dataSource);
        presenter.setView(this);
        dataSource.setPresenter(presenter);
        requestBuilder = getRequestBuilder();
        // A null request leaves the data source without one when load is called.
        if (requestBuilder != null) {
            dataSource.setRequest(requestBuilder);
        }
        setupViews();
        setupListeners();
        presenter.load();
    }

    protected void setupViews() {
    }

    protected abstract ApiRequest<Response> getRequestBuilder();

    protected void setupListeners() {
    }

    @Override
    public void showContent(Response model) {

    }

    @Override
    public void showEmpty() {

    }

    public void reload() {
        presenter.load();
    }

}
