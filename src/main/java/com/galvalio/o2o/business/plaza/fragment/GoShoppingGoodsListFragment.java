/*
 * Two-column grid of a plaza's shopping goods, loaded ten per page through PlazaApi with
 * pull-to-refresh turned off. City and plaza ids travel in the arguments built by createArguments,
 * are read in onInflated, and are used by the data source on each page fetch. When paging ends, a
 * toast appears and the footer swaps its loading tip for a no-more-goods tip, or for the network
 * error tips when offline. refreshData clears that end tip before reloading.
 */
package com.galvalio.o2o.business.plaza.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.adapter.GoShoppingGoodsAdapter;
import com.galvalio.o2o.business.plaza.model.GoodsListAndCategoryData;
import com.galvalio.o2o.business.shopping.model.ShoppingGoodsDetailModel;
import com.galvalio.o2o.business.plaza.utils.PlazaApi;
import com.handmark.pulltorefresh.library.HeaderAndFooterGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableHeaderAndFooterGridView;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.widget.draglayout.DragLayoutHelper;

import java.util.List;

public class GoShoppingGoodsListFragment extends AsyncLoadListFragment<ShoppingGoodsDetailModel> {

    /**
     * Set from the arguments by loadArguments; stays null when there are no arguments.
     */
    private String cityId;
    private String plazaId;
    private boolean isMarket;

    private HeaderAndFooterGridView gridView;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        loadArguments();
        // The grid is reached through the refreshable wrapper found under the common list id.
        gridView = ((RefreshableHeaderAndFooterGridView)mContentView.findViewById(R.id.common_fragment_listview)).getRefreshableView();
        gridView.setNumColumns(2);
        mRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_go_shopping_goods_list;
    }

    @Override
    protected DataSource<ShoppingGoodsDetailModel> createDataSource() {
        return new DataSource<ShoppingGoodsDetailModel>() {
            @Override
            protected List<ShoppingGoodsDetailModel> fetchPage(int pageNum, int pageSize) {

                GoodsListAndCategoryData data = PlazaApi.fetchGoodsListAndCategory(pageNum, pageSize, cityId, plazaId);
                // Any missing level of the response, or an empty item list, yields null instead of
                // a list.
                if (data == null
                        || data.getData() == null
                        || data.getData().getGoodsList() == null
                        || data.getData().getGoodsList().getItems() == null
                        || data.getData().getGoodsList().getItems().size() == 0) {
                    return null;
                }
                return data.getData().getGoodsList().getItems();
            }
        };
    }

    @Override
    protected BaseListAdapter2<ShoppingGoodsDetailModel> createAdapter() {
        return new GoShoppingGoodsAdapter();
    }

    /**
     * 所有数据加载完毕之后,加载更多的footview复位
     */
    @Override
    protected void onNoMoreData() {
        ToastUtils2.show(R.string.plaza_detail_no_more_data);
        hideBottomView();
    }

    @Override
    protected void hideBottomView() {
        // The loading-more tip is removed either way; what replaces it depends on connectivity at
        // this moment.
        TipsViewHelper.removeTips(mBottomView, new TipsType[]{TipsType.LOADING_MORE});
        if (NetworkUtils.isNetworkAvailable()) {
            TipsViewHelper.createTipsView(mBottomView, TipsType.COMMODITY_NO_MORE);
        } else {
            showNetworkErrorTips();
        }
    }

    @Override
    protected void refreshData() {
        // Removes the end-of-list tip first so it doesn't stay under the reloaded first page.
        TipsViewHelper.removeTips(mBottomView, new TipsType[]{TipsType.COMMODITY_NO_MORE});
        super.refreshData();
    }

    @Override
    public boolean isChildScrollable() {
        // Only list-type views can be checked; any other view, or null, reports not scrollable.
        if (getRefreshableView2() != null && getRefreshableView2() instanceof AbsListView) {
            return DragLayoutHelper.canScroll((AbsListView) getRefreshableView2());
        }
        return false;
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    /**
     * Keys must match those read back in loadArguments.
     */
    public static Bundle createArguments(String cityId, String plazaId, boolean isMarket) {
        Bundle bundle = new Bundle();
        bundle.putString("city_id", cityId);
        bundle.putString("plaza_id", plazaId);
        bundle.putBoolean("is_market", isMarket);
        return bundle;
    }

    private void loadArguments() {
        if (getArguments() != null) {
            this.cityId = getArguments().getString("city_id");
            this.plazaId = getArguments().getString("plaza_id");
            this.isMarket = getArguments().getBoolean("is_market");
        }
    }
}
