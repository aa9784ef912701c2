/*
 * Adapts the base list presenter to the feed served by ActionRequest: each createRequest call
 * builds a fresh request, and parseList reaches into the response's data wrapper for its content
 * list.
 */
package com.galvalio.o2o.business.home2.feed;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.api.ActionRequest;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.model.ActionFactionResponseDataModel;
import com.galvalio.o2o.business.home2.model.ActionFactionResponseModel;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;

import java.util.List;

public class ActionFactionFeedList extends BaseListPresenter<HomeFeedsItemModel, ActionFactionResponseModel> {

    @Override
    public ApiRequest<ActionFactionResponseModel> createRequest() {
        return new ActionRequest();
    }

    @Override
    protected List<HomeFeedsItemModel> parseList(ActionFactionResponseModel model) {
        ActionFactionResponseDataModel data = model.getData();
        // The list sits one level down, so a missing data wrapper yields null rather than an empty
        // list.
        if (data == null) {
            return null;
        }
        return data.getContentList();
    }
}
