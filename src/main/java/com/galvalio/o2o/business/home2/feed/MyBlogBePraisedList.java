/*
 * Pages MyBlogBePraisedItemModel entries through the base list presenter, building a new request
 * on each createRequest call and returning the response data list directly. Paging starts at 1.
 */
package com.galvalio.o2o.business.home2.feed;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.api.MyBlogBePraisedListRequest;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.model.MyBlogBePraisedItemModel;
import com.galvalio.o2o.business.home2.model.MyBlogBePraisedListModel;

import java.util.List;

/**
 * 收到的赞
 */
public class MyBlogBePraisedList extends BaseListPresenter<MyBlogBePraisedItemModel, MyBlogBePraisedListModel> {

    @Override
    protected List<MyBlogBePraisedItemModel> parseList(MyBlogBePraisedListModel model) {
        // The model is dereferenced without a null check, so a non-null response is expected.
        return model.getData();
    }

    @Override
    protected int firstPage() {
        return 1;
    }

	@Override
    public ApiRequest<MyBlogBePraisedListModel> createRequest() {
        return new MyBlogBePraisedListRequest();
    }
}
