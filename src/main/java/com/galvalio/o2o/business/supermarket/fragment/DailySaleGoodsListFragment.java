/*
 * Shows a store's daily-sale goods as a paged list and keeps a countdown view in step with the ad
 * info returned with each page. The store id comes from the "key_store_id" argument, and
 * getStoreId re-reads it whenever it is still empty. The data source fetches pages through
 * SupermarketApi, which refuses the main thread, and on each successful page hands the ad info to
 * a SaleCountDownController. That same controller has the adapter as its listener, so countdown
 * updates reach the list rows. The controller is created on first use, released in onDetach, and
 * the list is refreshed on every onResume.
 */
package com.galvalio.o2o.business.supermarket.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.supermarket.model.DailySaleGoodsListResultModel;
import com.galvalio.o2o.business.supermarket.model.DailySaleItemModel;
import com.galvalio.o2o.business.supermarket.mvc.adapter.DailySaleAdapter;
import com.galvalio.o2o.business.supermarket.mvc.controller.ListItemMarker;
import com.galvalio.o2o.business.supermarket.mvc.controller.SaleCountDownController;
import com.galvalio.o2o.business.supermarket.mvc.view.DailySaleCountDownView;
import com.galvalio.o2o.business.supermarket.support.SupermarketApi;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

public class DailySaleGoodsListFragment extends AsyncLoadListFragment<DailySaleItemModel> {
    /**
     * Looked up in onInflated and passed to the controller on every successful page fetch.
     */
    private DailySaleCountDownView countDownView;
    /**
     * Shared by the data source and the adapter; null until getAdHelper first runs and again after
     * onDetach.
     */
    private SaleCountDownController adHelper;
    private String storeId;

    private ListItemMarker clickListener = new ListItemMarker() {
    };

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        // Reads storeId from the arguments; getStoreId retries this later if the value is still
        // empty.
        loadArguments();

        countDownView = (DailySaleCountDownView)view.findViewById(R.id.flashbuy_count_down_tips_container);
        getRefreshableView2().setBackgroundColor(AppContextHolder.getContext().getResources().getColor(R.color.color_discount_goods_list_background));
    }

    /**
     * Creates the controller on first use, and creates a new one if onDetach has already released
     * and cleared the previous instance.
     */
    private SaleCountDownController getAdHelper() {
        if (adHelper == null) {
            adHelper = new SaleCountDownController();
        }
        return adHelper;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_fragment_daily_sale_goods_list;
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        if (mRefreshView != null) {
            // Clears the supermarket empty tip left by an earlier empty result before the new load
            // starts; the null check covers a refresh view that is not set.
            TipsViewHelper.removeTips(mRefreshView, TipsType.SUPERMARKET_EMPTY);
        }
    }

    @Override
    protected DataSource<DailySaleItemModel> createDataSource() {
        return new DataSource<DailySaleItemModel>() {
            @Override
            protected List<DailySaleItemModel> fetchPage(int session, int page) {
                // Once the fragment is no longer added to its activity, no request is made and no
                // page is returned.
                if (!DailySaleGoodsListFragment.this.isAdded()) return null;
                DailySaleGoodsListResultModel response =
                        SupermarketApi.fetchDailySaleGoods(getStoreId(), session * page, session);
                if (response != null
                        && ResponseUtils.isSuccess(response.getStatus())
                        && response.getData() != null) {
                    // Runs on the fetching thread for every successful page, rebinding the
                    // countdown view to the latest ad info.
                    getAdHelper().bind(countDownView, response.getData().getAdInfo());
                    return response.getData().getList();
                }
                return null;
            }
        };
    }

    @Override
    protected BaseListAdapter2<DailySaleItemModel> createAdapter() {
        DailySaleAdapter adapter = new DailySaleAdapter(clickListener);
        adapter.setKeyword(getStoreId());
        // Registers the adapter with the controller so countdown updates reach it; this must be
        // the same controller instance that fetchPage binds.
        getAdHelper().setListener(adapter);
        return adapter;
    }

    @Override
    protected void setEmptyListener() {
        // The retry button on the empty tip starts a new load through requestLoad.
        EmptyTipsHelper.showSupermarketEmpty(mRefreshView, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }

    private String getStoreId() {
        // Re-reads the arguments when storeId is null or empty, for example if a fetch runs before
        // onInflated; it still returns null when no argument carries the key.
        if (TextUtils.isEmpty(storeId)) {
            loadArguments();
        }
        return storeId;
    }

    private void loadArguments() {
        if (getArguments() != null) {
            storeId = getArguments().getString("key_store_id");
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the countdown controller with the fragment and nulls it, so any later
        // getAdHelper call builds a new one.
        if (adHelper != null) {
            adHelper.release();
            adHelper = null;
        }
    }

    /**
     * 重新加载数据
     */
    public void reloadData() {
        refreshData();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the list is reloaded each time the
        // fragment comes back into view.
        if (this instanceof DailySaleGoodsListFragment){
            DailySaleGoodsListFragment fragment = this;
            fragment.reloadData();
        }
    }

}
