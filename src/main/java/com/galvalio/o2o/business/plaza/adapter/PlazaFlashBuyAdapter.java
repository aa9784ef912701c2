/*
 * List adapter for the flash-buy page's goods list, pairing NPlazaFlashBuyItemView rows with a new
 * FlashBuyViewBinder for each row.
 */
package com.galvalio.o2o.business.plaza.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.plaza.click.FlashBuyViewBinder;
import com.galvalio.o2o.business.plaza.model.PlazaFlashBuyModel.PlazaFlashBuyData.FlashBuyItem;
import com.galvalio.o2o.business.plaza.view.NPlazaFlashBuyItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Function:限量抢购页面商品列表
 * 
 */
public class PlazaFlashBuyAdapter extends BaseListAdapter {

    @Override
    public Object getItem(int position) {
        return getFlashBuyItem(position);
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int position) {
        return NPlazaFlashBuyItemView.inflate(parent);
    }

    /**
     * Writes the zero-based position into the item's index text on every fetch, so the third row
     * gets "2". A null item from the base class would throw here.
     */
    public FlashBuyItem getFlashBuyItem(int position) {
        FlashBuyItem flashBuyItem = (FlashBuyItem) super.getItem(position);
        flashBuyItem.index = String.valueOf(position);
        return flashBuyItem;
    }
    
    @Override
    protected BaseBinder createBinder(int position) {
        return new FlashBuyViewBinder();
    }
}
