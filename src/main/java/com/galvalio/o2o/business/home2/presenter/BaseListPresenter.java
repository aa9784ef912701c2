package com.galvalio.o2o.business.home2.presenter;

import com.galvalio.network.request.ApiRequest;

import java.util.List;

/**
 *
 * simple list
 */
public abstract class BaseListPresenter<M, R> extends ListPresenter<M, R> {

    /** The request a subclass builds once in createRequest and hands out again later. */
    protected ApiRequest<R> mRequest;

    public BaseListPresenter() {
    }

    /**
     * Public so ListController, in another package, can call it directly.
     */
    @Override
    public abstract ApiRequest<R> createRequest();

    /**
     * Turns a response into list items; subclasses override this one or parseList.
     */
    @Override
    protected List<M> parseList(R data) {
        return convertResponse(data);
    }

    protected List<M> convertResponse(R data) {
        return null;
    }

}
