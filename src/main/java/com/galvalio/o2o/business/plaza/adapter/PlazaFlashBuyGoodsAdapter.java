/*
 * List adapter for flash-buy goods. It builds PlazaFlashBuyItemView rows, binds each with a new
 * PlazaFlashBuyItemController and numbers items as they are fetched.
 */
package com.galvalio.o2o.business.plaza.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.plaza.mvc.controller.PlazaFlashBuyItemController;
import com.galvalio.o2o.business.plaza.view.PlazaFlashBuyItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class PlazaFlashBuyGoodsAdapter extends BaseListAdapter {

    @Override
    public Object getItem(int position) {
        return getGoodsItem(position);
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int position) {
        return PlazaFlashBuyItemView.inflate(parent);
    }

    /**
     * The index here is one-based and numeric, so position 0 is stored as 1. A null entry is
     * returned as it is, without numbering.
     */
    public GoodsModel getGoodsItem(int position) {
        GoodsModel goodsModel = (GoodsModel) super.getItem(position);
        if (goodsModel != null) {
            goodsModel.setIndex(position + 1);
        }
        return goodsModel;
    }
    
    @Override
    protected BaseBinder createBinder(int position) {
        return new PlazaFlashBuyItemController();
    }
}
