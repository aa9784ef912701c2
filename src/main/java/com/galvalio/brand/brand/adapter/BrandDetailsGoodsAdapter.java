/*
 * Binds brand detail goods rows, giving each row the same list item view and goods binder whatever
 * view type is requested.
 */
package com.galvalio.brand.brand.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.brand.brand.model.BrandDetailsGoodsDataItemModel;
import com.galvalio.brand.brand.mvc.controller.BrandDetailsGoodsBinder;
import com.galvalio.brand.brand.mvc.view.BrandDetailsGoodsListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class BrandDetailsGoodsAdapter extends BaseListAdapter<BrandDetailsGoodsDataItemModel> {

    @Override
    protected ViewProvider createViewHolder(ViewGroup viewGroup, int i) {
        return BrandDetailsGoodsListItemView.inflate(viewGroup);
    }

    /**
     * A fresh binder is returned on every call; nothing is cached here between calls.
     */
    @Override
    protected BaseBinder createBinder(int i) {
        return new BrandDetailsGoodsBinder();
    }

}
