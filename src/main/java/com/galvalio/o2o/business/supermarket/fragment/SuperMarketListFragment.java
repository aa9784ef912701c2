/*
 * Paged supermarket list built on the shared async list base, with pull-to-refresh turned off.
 * Each page comes from SupermarketApi.fetchSuperMarketList. Both the empty and the error state
 * show the home empty tip, whose retry requests a new load, and that tip is removed again when a
 * load starts. isChildScrollable tells a DragLayoutHelper-based container whether the list can
 * still scroll.
 */
package com.galvalio.o2o.business.supermarket.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.supermarket.model.SuperMarketListItemModel;
import com.galvalio.o2o.business.supermarket.model.SuperMarketListResultModel;
import com.galvalio.o2o.business.supermarket.mvc.adapter.SuperMarketListAdapter;
import com.galvalio.o2o.business.supermarket.support.SupermarketApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.widget.draglayout.DragLayoutHelper;

import java.util.List;

/**
 * 超市列表Fragment
 */
public class SuperMarketListFragment extends AsyncLoadListFragment<SuperMarketListItemModel> {

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // Switched off after the base inflation step, so this list has no pull-down reload.
        mRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.supermarket_list_fragment;
    }

    @Override
    protected DataSource<SuperMarketListItemModel> createDataSource() {
        return new DataSource<SuperMarketListItemModel>() {
            @Override
            protected List<SuperMarketListItemModel> fetchPage(int limit, int page) {
                SuperMarketListResultModel resultModel = SupermarketApi.fetchSuperMarketList(page, limit);
				if (resultModel != null && resultModel.getData() != null) {
					// Unlike the coupon list, a missing response or missing data returns null
					// rather than an empty list.
					return resultModel.getData().getSupermarkets();
				}
				return null;
            }
        };
    }

    @Override
    protected BaseListAdapter2<SuperMarketListItemModel> createAdapter() {
        return new SuperMarketListAdapter();
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // Clears any empty tip left by an earlier empty or failed load so that it does not cover
        // the new results.
        TipsViewHelper.removeTips(mContentView, TipsType.HOME_EMPTY);
    }

    @Override
    protected void hideBottomView() {
        super.hideBottomView();
        // Besides the base hiding, the footer view is removed from the list entirely.
        getListView().removeFooterView(mBottomView);
    }

    @Override
    protected void showEmptyView() {
        EmptyTipsHelper.showHomeEmpty(getListView(), new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }

    @Override
    protected void showErrorView() {
        // Errors get the same empty tip and retry action as an empty result.
        EmptyTipsHelper.showHomeEmpty(getListView(), new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }

    @Override
    protected void showLoadMoreTips(View bottomView) {
        // The footer passed in gets the home "loading more" tip instead of the base style.
        TipsViewHelper.createTipsView(bottomView, TipsType.HOME_LOADING_MORE);
    }

    @Override
    public boolean isChildScrollable() {
        if (getListView() != null) {
            // Returns false while there is no list view yet, so the container treats the list as
            // not scrollable.
            return DragLayoutHelper.canScroll(getListView());
        }
        return false;
    }
}
