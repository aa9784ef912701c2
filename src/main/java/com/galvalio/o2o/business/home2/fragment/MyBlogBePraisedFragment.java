/*
 * Shows a refreshable list of MyBlogBePraisedItemModel entries from MyBlogBePraisedList through a
 * MyBlogBePraisedAdapter, with its own empty and no-more messages. Inflating the view and
 * destroying it are each reported to HomeStatTracker.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.MyBlogBePraisedAdapter;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.feed.MyBlogBePraisedList;
import com.galvalio.o2o.business.home2.model.MyBlogBePraisedItemModel;
import com.galvalio.o2o.business.home2.model.MyBlogBePraisedListModel;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;

public class MyBlogBePraisedFragment extends RefreshRecyclerViewFragment {

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return createPraiseAdapter();
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);

        HomeStatTracker.trackFeedGotLikeSwitch();
    }

    @Override
    protected BaseListPresenter<MyBlogBePraisedItemModel, MyBlogBePraisedListModel> createDataSource() {
        return new MyBlogBePraisedList();
    }

    /**
     * createAdapter delegates here, so a subclass that overrides this method changes the adapter
     * the list uses.
     */
    protected MyBlogBePraisedAdapter createPraiseAdapter() {
        return new MyBlogBePraisedAdapter(null);
    }

    @Override
    protected int getEmptyTextResId() {
        return R.string.home2_has_not_praises;
    }

    @Override
    protected int getNoMoreTextResId() {
        return R.string.home2_blog_no_more_bz;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Sent on each view destruction, after the base class has torn the view down.
        HomeStatTracker.clickFeedGotLikeReturn();
    }
}
