/*
 * Backs the item list with a single layout and binder type, since viewType is ignored. Each row
 * view comes from GoodsuperListItemView.inflate(parent), and each createBinder call returns a new
 * GoodsuperListItemBinder, which fills the fields and wires the click.
 */
package com.galvalio.o2o.business.goodsupermarket.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.goodsupermarket.controller.GoodsuperListItemBinder;
import com.galvalio.o2o.business.goodsupermarket.model.GoodsuperListItemModel;
import com.galvalio.o2o.business.goodsupermarket.view.GoodsuperListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 商品超市列表item的adapter
 */
public class GoodsuperListItemAdapter extends BaseListAdapter<GoodsuperListItemModel> {

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return GoodsuperListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new GoodsuperListItemBinder();
    }
}
