/*
 * Feed tab built on BaseFeedsFragment that shows HomeFeedsItemModel items loaded by
 * ActionFactionFeedList in a linear list, through a HomeSelectionAdapter. Each item's detail,
 * like, author and exposure events are reported to the discovery-article calls of HomeStatTracker,
 * and so is the tab becoming visible. Result handling is left entirely to the base class.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.HomeFeedsAdapter;
import com.galvalio.o2o.business.home2.adapter.HomeSelectionAdapter;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.feed.ActionFactionFeedList;
import com.galvalio.o2o.business.home2.model.ActionFactionResponseModel;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;

import java.util.HashMap;

public class HomeActionFactionFragment extends
        BaseFeedsFragment<HomeFeedsItemModel, ActionFactionResponseModel> {


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_action_faction;
    }

    @Override
    protected HomeFeedsAdapter.TrackingListener createItemListener() {
        // Maps each adapter callback to its discovery-article tracking call, passing the adapter's
        // parameter map through unchanged.
        return new HomeFeedsAdapter.TrackingListener() {
            @Override
            public void onDetailClick(HashMap<String, String> paramMap) {
                HomeStatTracker.trackDiscoveryArticle(paramMap);
            }

            @Override
            public void onLikeClick(HashMap<String, String> paramMap) {
                HomeStatTracker.trackDiscoveryArticleLike(paramMap);
            }

            @Override
            public void onAuthorClick(HashMap<String, String> paramMap) {
                HomeStatTracker.trackDiscoveryArticleAuthor(paramMap);
            }

            @Override
            public void onExposure(HashMap<String, String> paramMap) {
                HomeStatTracker.trackDiscoveryArticleSwitch(paramMap);
            }
        };
    }


    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Delegates to loadAllData, which builds the adapter and attaches the tracking listener,
        // so overriding loadAllData changes the adapter.
        return loadAllData();
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        // Sets a LinearLayoutManager, vertical by default, after the base class's onInflated has
        // run.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    protected HomeFeedsAdapter loadAllData() {
        // The adapter is created with null in place of an initial item list.
        HomeFeedsAdapter adapter = new HomeSelectionAdapter(null);
        adapter.setTrackingListener(createItemListener());
        return adapter;
    }

    @Override
    public void onResultReceived(ActionFactionResponseModel result, boolean reset) {
        super.onResultReceived(result, reset);
    }

    @Override
    protected BaseListPresenter<HomeFeedsItemModel, ActionFactionResponseModel> createDataSource() {
        return new ActionFactionFeedList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A switch is tracked only when the tab becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            HomeStatTracker.trackDiscoverySwitch();
        }
    }
}
