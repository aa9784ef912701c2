/*
 * Supplies one item view and one controller for each flash sale goods row, ignoring the view type
 * argument.
 */
package com.galvalio.brand.brand.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.brand.brand.model.BrandFlashSaleGoodsListModel;
import com.galvalio.brand.brand.mvc.controller.BrandFlashSaleListItemController;
import com.galvalio.brand.brand.mvc.view.BrandFlashSaleListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 品牌详情页，品牌特惠活动的Adapter
 *
 */
public class BrandFlashSaleListAdapter extends BaseListAdapter<BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel> {
    @Override
    protected ViewProvider createViewHolder(ViewGroup viewGroup, int i) {
        return BrandFlashSaleListItemView.inflate(viewGroup);
    }

    /**
     * Returns a new controller on every call, so rows never receive a controller that this adapter
     * keeps.
     */
    @Override
    protected BaseBinder createBinder(int i) {
        return new BrandFlashSaleListItemController();
    }
}
