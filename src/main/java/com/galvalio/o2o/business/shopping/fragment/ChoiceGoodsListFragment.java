package com.galvalio.o2o.business.shopping.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.helper.ShoppingApi;
import com.galvalio.o2o.business.shopping.model.GoodsDataModel;
import com.galvalio.o2o.business.shopping.model.ShoppingGoodsDetailModel;
import com.galvalio.o2o.business.shopping.mvc.adapter.ShoppingGoodsListAdapter;
import com.handmark.pulltorefresh.library.HeaderAndFooterGridView;
import com.handmark.pulltorefresh.library.RefreshableHeaderAndFooterGridView;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;

import java.util.List;

/**
 * 精选商品: the recommended goods, page by page in a two-column grid.
 */
public class ChoiceGoodsListFragment extends AsyncLoadListFragment<ShoppingGoodsDetailModel> {

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        HeaderAndFooterGridView gridView = ((RefreshableHeaderAndFooterGridView) mContentView
                .findViewById(R.id.common_fragment_listview)).getRefreshableView();
        gridView.setNumColumns(2);
        gridView.setVerticalSpacing(ScreenUtils.dip2px(contentView.getContext(), 2.5f));
        gridView.setHorizontalSpacing(ScreenUtils.dip2px(contentView.getContext(), 2.5f));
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
                GoodsDataModel goods = ShoppingApi.fetchGoodsData(pageNum, pageSize);
                // A failed request or an empty page ends the list.
                if (goods == null || !ResponseUtils.isSuccess(goods.getStatus()) || goods.getData() == null
                        || goods.getData().getItems() == null || goods.getData().getItems().isEmpty()) {
                    return null;
                }
                return goods.getData().getItems();
            }
        };
    }

    @Override
    protected BaseListAdapter2<ShoppingGoodsDetailModel> createAdapter() {
        return new ShoppingGoodsListAdapter();
    }

    @Override
    protected void hideBottomView() {
        TipsViewHelper.removeTips(mBottomView, new TipsType[]{TipsType.LOADING_MORE});
        TipsViewHelper.createTipsView(mBottomView, TipsType.COMMODITY_NO_MORE);
    }

    @Override
    protected void refreshData() {
        TipsViewHelper.removeTips(mBottomView, new TipsType[]{TipsType.COMMODITY_NO_MORE});
        super.refreshData();
    }
}
