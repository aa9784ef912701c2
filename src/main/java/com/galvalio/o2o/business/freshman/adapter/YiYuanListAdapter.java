/*
 * Supplies rows for the one-yuan goods list. Each row is inflated as a YiYuanListItemView and
 * bound by a YiYuanBuyListItemController, and items are read back as GoodsModel with their display
 * index filled in.
 */
package com.galvalio.o2o.business.freshman.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.MvcListAdapter;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.freshman.controller.YiYuanBuyListItemController;
import com.galvalio.o2o.business.freshman.view.YiYuanListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class YiYuanListAdapter extends MvcListAdapter {

    @Override
    public Object getItem(int position) {
        return getGoodsModel(position);
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int type) {
        return YiYuanListItemView.inflate(parent);
    }

    /**
     * Casts the stored item to GoodsModel and writes a 1-based index onto it, so position 0 gets
     * index 1. This is the index that the row's exposure and click stats report.
     */
    public GoodsModel getGoodsModel(int position) {
        GoodsModel goodsModel = (GoodsModel) super.getItem(position);
        goodsModel.setIndex(position + 1);
        return goodsModel;
    }

    @Override
    protected BaseBinder createBinder(int type) {
        return new YiYuanBuyListItemController("");
    }
}
