/*
 * Shows a store's discount goods as a paged list of ten items per page, using the store id from
 * the "key_store_id" argument. Each page is fetched through SupermarketApi, which refuses the main
 * thread. The supermarket empty tip is cleared when a load starts and offers a retry when the list
 * comes back empty.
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
import com.galvalio.o2o.business.supermarket.model.DiscountGoodsListItemModel;
import com.galvalio.o2o.business.supermarket.model.DiscountGoodsListResultModel;
import com.galvalio.o2o.business.supermarket.mvc.adapter.DiscountGoodsAdapter;
import com.galvalio.o2o.business.supermarket.support.SupermarketApi;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

public class DiscountGoodsListFragment extends AsyncLoadListFragment<DiscountGoodsListItemModel> {

    private String storeId;

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        // Reads storeId before the base class's onInflated runs, so the field is already set while
        // the base class inflates.
        loadArguments();
        super.onInflated(view, savedInstanceState);

        getRefreshableView2().setBackgroundColor(AppContextHolder.getContext().getResources().getColor(R.color.color_discount_goods_list_background));
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        if (mRefreshView != null) {
            TipsViewHelper.removeTips(mRefreshView, TipsType.SUPERMARKET_EMPTY);
        }
    }

    @Override
    protected DataSource<DiscountGoodsListItemModel> createDataSource() {
        return new DataSource<DiscountGoodsListItemModel>() {
            @Override
            protected List<DiscountGoodsListItemModel> fetchPage(int session, int page) {
                // Once the fragment is detached from its activity, no request is made and null is
                // returned instead.
                if (!DiscountGoodsListFragment.this.isAdded()) return null;
                DiscountGoodsListResultModel response =
                        SupermarketApi.fetchDiscountGoods(storeId, session * page, session);
                if(response != null && ResponseUtils.isSuccess(response.getStatus()) && response.getData() != null) {
                    // The goods come from the data's getSupermarkets list; a null response, a
                    // non-success status or missing data all fall through to null.
                    return response.getData().getSupermarkets();
                }

                return null;
            }
        };
    }

    @Override
    protected BaseListAdapter2<DiscountGoodsListItemModel> createAdapter() {
        return new DiscountGoodsAdapter();
    }

    @Override
    protected void setEmptyListener() {
        EmptyTipsHelper.showSupermarketEmpty(mRefreshView, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry from the empty tip requests a fresh load.
                requestLoad();
            }
        });
    }

    private void loadArguments() {
        if (getArguments() != null) {
            storeId = getArguments().getString("key_store_id");
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
    }

    @Override
    protected int getPageSize() {
        // Ten items per page for this list.
        return 10;
    }
}
