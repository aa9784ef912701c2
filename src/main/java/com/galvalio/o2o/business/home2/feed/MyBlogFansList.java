/*
 * Pages MyBlogFansItemModel entries through the base list presenter, with paging starting at 1.
 * One MyBlogFansListRequest is created lazily in the inherited mRequest and reused.
 */
package com.galvalio.o2o.business.home2.feed;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.api.MyBlogFansListRequest;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.model.MyBlogFansItemModel;
import com.galvalio.o2o.business.home2.model.MyBlogFansListModel;

import java.util.List;

/**
 * 我的粉丝
 */
public class MyBlogFansList extends BaseListPresenter<MyBlogFansItemModel, MyBlogFansListModel> {

    @Override
    protected List<MyBlogFansItemModel> parseList(MyBlogFansListModel model) {
        return model.getData();
    }

    @Override
    protected int firstPage() {
        return 1;
    }

	@Override
    public ApiRequest<MyBlogFansListModel> createRequest() {
		// Created once and reused, so settings placed on it carry over between pages.
		if (mRequest == null)
			mRequest = new MyBlogFansListRequest();
        return mRequest;
    }
}
