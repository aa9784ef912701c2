/*
 * Pages the food feed through the base list presenter and overrides notifyHasMore, so the current
 * view's has-more flag follows whether the latest response held any items.
 */
package com.galvalio.o2o.business.home2.feed;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.api.FoodRequest;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.model.HomeFoodResponseModel;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

public class HomeFoodList extends BaseListPresenter<HomeFeedsItemModel, HomeFoodResponseModel> {

    @Override
    protected List<HomeFeedsItemModel> parseList(HomeFoodResponseModel model) {
        return model.getData();
    }

    @Override
    public ApiRequest<HomeFoodResponseModel> createRequest() {
        return new FoodRequest();
    }

    @Override
    protected void notifyHasMore(final HomeFoodResponseModel model) {
        if (hasNoView())
            return;
        // The flag is set in a Runnable posted to the inherited handler. The view is checked again
        // inside it because it may be gone by the time the Runnable runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (hasNoView())
                    return;
                // A null model, or data that CollectionUtils.isEmpty reports empty, sets false. A
                // page of 3 items sets true.
                view.getCurrentView().setHasMore(model == null ? false : !CollectionUtils.isEmpty(model.getData()));
            }
        });
    }

    /**
     * True when there is no view or no current view, meaning there is nothing to update.
     */
    private boolean hasNoView() {
        return view == null || view.getCurrentView() == null;
    }
}
