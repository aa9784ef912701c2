/*
 * Food tab of the home feed, built on BaseFeedsFragment, with items loaded by HomeFoodList. Item
 * events and the tab becoming visible go to the food tracking calls of HomeStatTracker. onInflated
 * replaces the base item decoration with a Home2TabSpacingDecoration and creates the resource,
 * coupon, near-store and tab header views once each. It uses the application context when the
 * fragment has none. On every visibility change the resource and tab headers are removed before
 * the base class handles it.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.galvalio.o2o.business.home2.adapter.HomeFeedsAdapter;
import com.galvalio.o2o.business.home2.feed.HomeFoodList;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.model.HomeFoodResponseModel;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.view.FoodCouponView;
import com.galvalio.o2o.business.home2.view.FoodNearStoreView;
import com.galvalio.o2o.business.home2.view.Home2TabView;
import com.galvalio.o2o.business.home2.view.ResourseView;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.ViewProvider;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 新首页 - 美食Tab
 */
public class HomeFoodFragment extends BaseFeedsFragment<HomeFeedsItemModel, HomeFoodResponseModel> {
    private ResourseView resourceView;
    private FoodCouponView couponView;
    private FoodNearStoreView nearStoreView;

    private Home2TabView tabView;
    private LinkedHashMap<String, ViewProvider> cacheMap;
    private LinkedHashMap<String, String> paramMap;
    private Home2TabSpacingDecoration itemDecoration4;

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);

        // 2.5 dp of spacing converted to pixels for the current screen density.
        int uiPadding = ScreenUtils.dipToPx(2.5f, getContext());

        // The base decoration is removed before this one is added so the two spacings do not
        // stack.
        recyclerView.removeItemDecoration(itemDecoration);
        itemDecoration4 = new Home2TabSpacingDecoration(uiPadding, isCacheEnabled());
        recyclerView.addItemDecoration(itemDecoration4);
        tabView = Home2TabView.inflate(getContext());

        Context context = getContext();
        if (context == null) {
            // The application context lets the header views still be built when getContext()
            // returns null.
            context = AppContextHolder.getAppContext();
        }
        // Each header is created only while its field is null, so a later onInflated reuses the
        // existing instances.
        if (resourceView == null) {
            resourceView = new ResourseView(context);
        }

        if (couponView == null) {
            couponView = FoodCouponView.create(context);
        }
        if (nearStoreView == null) {
            nearStoreView = FoodNearStoreView.create(context);
        }
        if (tabView == null) {
            tabView = Home2TabView.inflate(context);
        }
        // Both maps are recreated on each inflate, discarding any earlier entries.
        cacheMap = new LinkedHashMap<>();
        paramMap = new LinkedHashMap<>();
    }

    @Override
    protected BaseListPresenter<HomeFeedsItemModel, HomeFoodResponseModel> createDataSource() {
        return new HomeFoodList();
    }

    @Override
    public void onResultReceived(HomeFoodResponseModel result, boolean reset) {
        if (result != null && result.getData() == null) {
        }

    }

    @Override
    public void onFragmentVisible(boolean visible) {
        // Removing the headers first means the base class's visibility handling runs with these
        // two views detached.
        removeHeaderViews();
        super.onFragmentVisible(visible);
    }

    private void removeHeaderViews() {
        // Only these two headers are removed; the coupon and near-store views are left untouched.
        removeHeaderView(resourceView);
        removeHeaderView(tabView);
    }

    @Override
    protected HomeFeedsAdapter.TrackingListener createItemListener() {
        // Each callback forwards the adapter's parameter map unchanged to the matching
        // food-article tracking call.
        return new HomeFeedsAdapter.TrackingListener() {
            @Override
            public void onDetailClick(HashMap<String, String> paramMap) {
                HomeStatTracker.trackHomeFoodArticle(paramMap);
            }

            @Override
            public void onLikeClick(HashMap<String, String> paramMap) {
                HomeStatTracker.trackHomeFoodArticleLike(paramMap);
            }

            @Override
            public void onAuthorClick(HashMap<String, String> paramMap) {
                HomeStatTracker.trackHomeFoodArticleAuthor(paramMap);
            }

            @Override
            public void onExposure(HashMap<String, String> paramMap) {
                HomeStatTracker.trackHomeFoodArticleSwitch(paramMap);
            }
        };
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tracks only the switch into this tab.
        if (isVisibleToUser) {
            HomeStatTracker.trackHomeFoodSwitch();
        }
    }
}
