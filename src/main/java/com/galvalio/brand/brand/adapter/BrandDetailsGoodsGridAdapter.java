/*
 * Supplies the grid cell view and grid controller for brand goods items, with one cell kind for
 * every position.
 */
package com.galvalio.brand.brand.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.brand.brand.model.BrandDetailsGoodsItemModel;
import com.galvalio.brand.brand.mvc.controller.BrandGoodsGridController;
import com.galvalio.brand.brand.mvc.view.BrandDetailsGoodsGridItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class BrandDetailsGoodsGridAdapter extends BaseListAdapter<BrandDetailsGoodsItemModel> {

    @Override
    protected ViewProvider createViewHolder(ViewGroup viewGroup, int i) {
        return BrandDetailsGoodsGridItemView.inflate(viewGroup);
    }

    /**
     * A new controller instance is returned on each call, since this adapter holds no reference to
     * earlier ones.
     */
    @Override
    protected BaseBinder createBinder(int i) {
        return new BrandGoodsGridController();
    }

}
