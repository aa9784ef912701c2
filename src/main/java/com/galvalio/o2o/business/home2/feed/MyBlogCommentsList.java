/*
 * Pages MyBlogCommentsItemModel entries through the base list presenter. It builds a new request
 * per createRequest call, starts paging at 1 and returns the response data list unchanged.
 */
package com.galvalio.o2o.business.home2.feed;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.api.MyBlogCommentsListRequest;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.model.MyBlogCommentsItemModel;
import com.galvalio.o2o.business.home2.model.MyBlogCommentsListModel;

import java.util.List;

/**
 * 收到的评论
 */
public class MyBlogCommentsList extends BaseListPresenter<MyBlogCommentsItemModel, MyBlogCommentsListModel> {

    @Override
    protected List<MyBlogCommentsItemModel> parseList(MyBlogCommentsListModel model) {
        // Expects a non-null model, since it is dereferenced directly.
        return model.getData();
    }

    @Override
    protected int firstPage() {
        return 1;
    }

	@Override
    public ApiRequest<MyBlogCommentsListModel> createRequest() {
        return new MyBlogCommentsListRequest();
    }
}
