/*
 * Shows a shopping feed on BaseFeedsFragment, with HomeShoppingList as the data source and a
 * ShoppingHeaderView bound to the feed's adapter. On each refresh the header shows its feeds when
 * the response has a non-empty feed list and is removed otherwise. The list is then scrolled back
 * to the top. Item interactions, and becoming visible, are reported to HomeStatTracker.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.o2o.business.home2.adapter.HomeFeedsAdapter;
import com.galvalio.o2o.business.home2.feed.HomeShoppingList;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.model.HomeShoppingResponseModel;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.view.ShoppingHeaderView;
import com.mirero.base.utils.CollectionUtils;

import java.util.HashMap;

/**
 * 星球购
 * */
public class HomeShoppingFragment extends BaseFeedsFragment<HomeFeedsItemModel, HomeShoppingResponseModel> {

    ShoppingHeaderView shoppingHeaderView;
    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        // Built after super.onInflated and bound to recyclerAdapter, so the adapter must exist by
        // this point.
        shoppingHeaderView = ShoppingHeaderView.create(getContext());
        shoppingHeaderView.bindAdapter(recyclerAdapter);
    }

    @Override
    public void onFragmentVisible(boolean isVisibleToUser) {
        // The header is removed on every visibility change, before the base class reacts to it.
        removeHeaderView(shoppingHeaderView);
        super.onFragmentVisible(isVisibleToUser);
    }

    @Override
    protected HomeFeedsAdapter.TrackingListener createItemListener() {
        return new HomeFeedsAdapter.TrackingListener() {
            @Override
            public void onLikeClick(HashMap<String, String> map) {
                HomeStatTracker.trackHomeShoppingArticleLike(map);
            }

            @Override
            public void onAuthorClick(HashMap<String, String> map) {
                HomeStatTracker.trackHomeShoppingArticleAuthor(map);
            }

            @Override
            public void onExposure(HashMap<String, String> map) {
                HomeStatTracker.trackHomeShoppingArticleSwitch(map);
            }

            @Override
            public void onDetailClick(HashMap<String, String> map) {
                HomeStatTracker.trackHomeShoppingArticle(map);
            }
        };
    }

    @Override
    protected BaseListPresenter<HomeFeedsItemModel, HomeShoppingResponseModel> createDataSource() {
        return new HomeShoppingList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reported only when the fragment becomes visible, not when it is hidden.
        if (isVisibleToUser) {
           HomeStatTracker.trackHomeShoppingSwitch();
        }
    }

    @Override
    public void onResponseLoaded(HomeShoppingResponseModel model,boolean isRefresh) {
        if (isRefresh) {
            // A missing model, missing data or an empty feed list all remove the header. showFeeds
            // runs only when at least one feed is present.
            if(null != model && null != model.getData() && !CollectionUtils.isEmpty(model.getData().getFeedList())) {
                shoppingHeaderView.showFeeds();
            }else{
                removeHeaderView(shoppingHeaderView);
            }
            // Every refresh returns the list to its first position, whether or not the header is
            // shown.
            recyclerView.scrollToPosition(0);
        }
    }
}
