/*
 * Pages TopicItemModel results through the base list presenter, with paging starting at 1. A
 * single TopicSeekRequest, created lazily, is shared by createRequest, hasNoView and
 * getTopicSeekRequest, so query values set on it shape every later page.
 */
package com.galvalio.o2o.business.home2.feed;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.api.TopicSeekRequest;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.model.TopicItemModel;
import com.galvalio.o2o.business.home2.model.TopicListModel;

import java.util.List;

public class TopicList extends BaseListPresenter<TopicItemModel, TopicListModel> {

    /**
     * Public and may be assigned from outside; getTopicSeekRequest creates it only while it is
     * null.
     */
    public TopicSeekRequest topicSeekRequest;

    @Override
    public ApiRequest createRequest() {
        return getTopicSeekRequest();
    }

    @Override
    protected List<TopicItemModel> parseList(TopicListModel model) {
        return model.getData();
    }

    /** The search request whose keyword and place the search page sets; see getTopicSeekRequest. */
    public TopicSeekRequest hasNoView() {
        return getTopicSeekRequest();
    }

    public TopicSeekRequest getTopicSeekRequest() {
        // Lazy creation keeps one instance for the presenter's life.
        if (topicSeekRequest == null) {
            topicSeekRequest = new TopicSeekRequest();
        }
        return topicSeekRequest;
    }

    @Override
    protected int firstPage() {
        return 1;
    }

}
