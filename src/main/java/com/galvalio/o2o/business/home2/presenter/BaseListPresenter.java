package com.galvalio.o2o.business.home2.presenter;

import com.galvalio.network.request.ApiRequest;

import java.util.List;

/**
 *
 * simple list
 */
public abstract class BaseListPresenter<M, R> extends ListPresenter<M, R> {

    public BaseListPresenter() {
    }

    /**
     * Public so ListController, in another package, can call it directly.
     */
    @Override
    public abstract ApiRequest<R> createRequest();

    @Override
    protected abstract List<M> parseList(R data);

}
