/*
 * Pages MyBlogUserFollowItemModel entries through the base list presenter, with paging starting at
 * 1. One MyBlogUserFollowListRequest is created lazily in mRequest and reused. It also holds a
 * per-instance item holder and a listener stored through setListener.
 */
package com.galvalio.o2o.business.home2.feed;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.api.MyBlogUserFollowListRequest;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.holder.MyBlogUserFollowItemHolder;
import com.galvalio.o2o.business.home2.model.MyBlogUserFollowItemModel;
import com.galvalio.o2o.business.home2.model.MyBlogUserFollowListModel;

import java.util.List;

/**
 * 用户关注
 */
public class UserFollowDataSource extends BaseListPresenter<MyBlogUserFollowItemModel, MyBlogUserFollowListModel> {

    /**
     * Declares no methods, so setListener only keeps a reference.
     */
    public interface UserFollowListener {
    }

    /**
     * An anonymous subclass instance created with each presenter.
     */
    MyBlogUserFollowItemHolder<MyBlogUserFollowItemModel> itemHolder = new MyBlogUserFollowItemHolder<MyBlogUserFollowItemModel>(){};

    @Override
    protected List<MyBlogUserFollowItemModel> parseList(MyBlogUserFollowListModel model) {
        return model.getData();
    }

    @Override
    protected int firstPage() {
        return 1;
    }

	@Override
    public ApiRequest<MyBlogUserFollowListModel> createRequest() {
		// Created on first use and reused for later pages.
		if (mRequest == null)
			mRequest = new MyBlogUserFollowListRequest();
        return mRequest;
    }

    public void setListener(UserFollowListener l) {
        this.listener = l;
    }

    /**
     * Null until setListener is called.
     */
    private UserFollowListener listener;
}
