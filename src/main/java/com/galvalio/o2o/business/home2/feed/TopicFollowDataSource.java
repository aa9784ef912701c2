/*
 * Pages TopicItemModel entries through the base list presenter, with paging starting at 1. One
 * MyBlogTopicFollowListRequest is created lazily in the inherited mRequest, and parseList returns
 * the response data list directly.
 */
package com.galvalio.o2o.business.home2.feed;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.api.MyBlogTopicFollowListRequest;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.model.MyBlogTopicFollowListModel;
import com.galvalio.o2o.business.home2.model.TopicItemModel;

import java.util.List;

/**
 * 话题关注
 */
public class TopicFollowDataSource extends BaseListPresenter<TopicItemModel, MyBlogTopicFollowListModel> {

    @Override
    protected List<TopicItemModel> parseList(MyBlogTopicFollowListModel model) {
        return model.getData();
    }

    @Override
    public ApiRequest<MyBlogTopicFollowListModel> createRequest() {
		// Created once and reused, so settings on it persist across pages.
		if (mRequest == null)
			mRequest = new MyBlogTopicFollowListRequest();
        return mRequest;
    }

	@Override
    protected int firstPage() {
        return 1;
    }
}
