/*
 * List adapter for promotion goods cards. It pairs PlazaPromotionItemView rows with
 * PlazaPromotionItemController and tags each fetched GoodsItem with its position.
 */
package com.galvalio.o2o.business.plaza.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.plaza.model.PlazaDetailPromotionModel.GoodsItem;
import com.galvalio.o2o.business.plaza.mvc.controller.PlazaPromotionItemController;
import com.galvalio.o2o.business.plaza.view.PlazaPromotionItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Function:控制卡券
 * 
 */
public class PlazaPromotionAdapter extends BaseListAdapter<GoodsItem> {

    @Override
    public GoodsItem getItem(int position) {
        return getPromotionItem(position);
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int position) {
        return PlazaPromotionItemView.inflate(parent);
    }

    /**
     * The index here is an int holding the zero-based position, so position 3 stores 3. There is
     * no bounds or null check.
     */
    public GoodsItem getPromotionItem(int position) {
        GoodsItem promotionItem = items.get(position);
        promotionItem.index = position;
        return promotionItem;
    }

    @Override
    protected BaseBinder createBinder(int position) {
        return new PlazaPromotionItemController();
    }
}
