/*
 * Pages TopicModel.Data entries through the base list presenter, with paging starting at 1. One
 * DiscoveryTopicRequest is created lazily in mRequest, and the data list is returned directly.
 */
package com.galvalio.o2o.business.home2.feed;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.api.DiscoveryTopicRequest;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.model.TopicModel;

import java.util.List;

public class TopicDataList extends BaseListPresenter<TopicModel.Data, TopicModel> {

    @Override
    protected List<TopicModel.Data> parseList(TopicModel model) {
        return model.getData();
    }

	@Override
    protected int firstPage() {
        return 1;
    }

    @Override
    public ApiRequest<TopicModel> createRequest() {
		// Created once and then reused.
		if (mRequest == null)
			mRequest = new DiscoveryTopicRequest();
        return mRequest;
    }
}
