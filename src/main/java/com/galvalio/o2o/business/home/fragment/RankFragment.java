/*
 * Shows a paged sales-ranking list on top of NormalListFragment. The base class calls loadStores
 * for each page, and this override fetches ten entries per page from HomeDataApi. It numbers each
 * entry so that ranks continue across pages. A fixed header is inflated into the list, and
 * initViews and onCreate wire a shopping-cart button and two exposure events.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.adapter.TopShoppingRankAdapter;
import com.galvalio.o2o.business.home.fragment.base.NormalListFragment;
import com.galvalio.o2o.business.home.model.TopShoppingListModel;
import com.galvalio.o2o.business.home.model.TopShoppingModel;
import com.galvalio.o2o.business.home.utils.HomeDataApi;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 销量榜
 */
public class RankFragment extends NormalListFragment<TopShoppingModel> {

    private ImageButton mIvShoppingCart;

    public static RankFragment loadArguments() {
        return new RankFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_rank_fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mIvShoppingCart = (ImageButton) mContentView.findViewById(R.id.iv_shopping_cart);
        mIvShoppingCart.setOnClickListener(new ShoppingCartClickListener(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 统计热门商品列表曝光和购物车曝光
        HomeTrackUtils.trackHotGoodsListExposure();
        HomeTrackUtils.trackHotGoodsCartExposure();
    }

    @Override
    protected List<TopShoppingModel> loadStores(int pageSize, int pageIndex) {
        // The API takes an offset, not a page number: pageIndex 2 with a size of 10 asks for items
        // starting at 20.
        TopShoppingListModel topShoppingListModel = HomeDataApi.fetchTopShoppingList(pageIndex * pageSize, pageSize);
        // Returns null when the fetch fails and an empty list when the response has no data.
        // Otherwise it returns the server's list as given.
        List<TopShoppingModel> list = null;
        if (topShoppingListModel != null) {
            TopShoppingListModel.TopShoppingResponseModel responseModel = topShoppingListModel
                    .getData();
            list = new ArrayList<TopShoppingModel>();
            if (responseModel != null) {
                list = responseModel.getList();
            }

            if (!CollectionUtils.isEmpty(list)) {
                int smallNum = 0;
                int listLength = list.size();
                // On the start page, numbering begins at 1. On later pages it continues after the
                // items already in the adapter, so with 10 shown the next page is ranked 11 to 20.
                if (pageIndex != getStartPage() && adapter != null) {
                    smallNum = adapter.getCount();
                }
                for (int i = 0; i < listLength; i++) {
                    list.get(i).sortInx = (smallNum + i + 1);
                }
            }
        }
        return list;
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected BaseListAdapter<TopShoppingModel> createAdapter() {
        return new TopShoppingRankAdapter();
    }

    @Override
    protected void addHeaderViews(LinearLayout layout) {
        // Clearing first stops a repeat call from stacking a second header. Inflating with a null
        // parent drops the layout params of the header's root.
        layout.removeAllViews();
        layout.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_rank_top, null));
    }
}
