/*
 * Pages essence items through BaseListPresenter. createRequest asks for pageSize() items,
 * parseList extracts the list from the response, and onDataLoaded tells the load-more view whether
 * another page may exist.
 */
package com.galvalio.o2o.business.home.presenter;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.EssenceItem;
import com.galvalio.o2o.business.home.model.EssenceListModel;
import com.galvalio.o2o.business.home.request.EssenceListRequest;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

public class EssenceListPresenter extends BaseListPresenter<EssenceItem, EssenceListModel> {
    @Override
    protected List<EssenceItem> parseList(EssenceListModel model) {
        // A missing model or missing data both yield null rather than an empty list.
        return model == null || model.getData() == null ? null : model.getData().list;
    }

    @Override
    public ApiRequest<EssenceListModel> createRequest() {
        EssenceListRequest request = new EssenceListRequest();
        request.setSize(pageSize());
        return request;
    }

    @Override
    public void onDataLoaded(final EssenceListModel model) {
        if (!hasNoView()) {
            // hasNoView is checked when the response arrives, and the posted task reads view again
            // when it runs.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Any non-empty page counts as having more, even one shorter than 10; only an
                    // empty or missing list stops paging.
                    boolean hasNext = model != null && model.getData() != null && !CollectionUtils.isEmpty(model.getData().list);
                    view.getLoadMoreView().setHasMore(hasNext);
                }
            });
        }
    }

    private boolean hasNoView() {
        // A view without a load-more view counts as no view, so the update is skipped.
        return view == null || view.getLoadMoreView() == null;
    }

    @Override
    protected int pageSize() {
        // This size is sent in every request built by createRequest.
        return 10;
    }
}
