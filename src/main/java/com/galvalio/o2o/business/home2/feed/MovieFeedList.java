/*
 * Feeds the MovieRequest items into the base list presenter, building a new request per call and
 * returning the feeds nested in the response data, or null when the model or data is absent.
 */
package com.galvalio.o2o.business.home2.feed;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.api.MovieRequest;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.model.MovieResponseModel;

import java.util.List;

public class MovieFeedList extends BaseListPresenter<HomeFeedsItemModel, MovieResponseModel> {

    @Override
    public ApiRequest<MovieResponseModel> createRequest() {
        return new MovieRequest();
    }

    @Override
    protected List<HomeFeedsItemModel> parseList(MovieResponseModel model) {
        if (model == null || model.getData() == null) {
            return null;
        }
        return model.getData().getFeeds();
    }
}
