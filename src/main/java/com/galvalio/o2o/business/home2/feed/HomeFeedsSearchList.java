/*
 * Pages a topic's feed in a chosen order through the base list presenter. createRequest builds a
 * new TopicFeedsRequest from the stored topic id and order and keeps it. updateQuery rewrites the
 * query on that kept request.
 */
package com.galvalio.o2o.business.home2.feed;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.api.TopicFeedsRequest;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.model.HomeFeedsListModel;

import java.util.List;

public class HomeFeedsSearchList extends BaseListPresenter<HomeFeedsItemModel, HomeFeedsListModel> {

    private String topicId;
    private String orderType;
    /**
     * Null until createRequest first runs, and afterwards it holds only the most recent request.
     */
    private TopicFeedsRequest topicFeedsRequest;

    public HomeFeedsSearchList(String topicId, String orderType) {
        this.topicId = topicId;
        this.orderType = orderType;
    }

    @Override
    protected List<HomeFeedsItemModel> parseList(HomeFeedsListModel model) {

        if (model == null || model.getData() == null) {
            return null;
        }

        return model.getData();
    }

    @Override
    public ApiRequest<HomeFeedsListModel> createRequest() {
        // Built from the constructor's fields. updateQuery leaves those fields alone, so a later
        // createRequest starts again from the constructor's values.
        topicFeedsRequest = new TopicFeedsRequest();
        topicFeedsRequest.setTopicId(topicId);
        topicFeedsRequest.setOrderType(orderType);
        return topicFeedsRequest;
    }

    public void updateQuery(String topicId, String orderType) {
        // Does nothing before the first createRequest, since there is no request yet to change.
        if (topicFeedsRequest != null) {
            topicFeedsRequest.setTopicId(topicId);
            topicFeedsRequest.setOrderType(orderType);
        }
    }
}
