/*
 * List adapter for flash-sale items in the plaza discount area. Each row gets a
 * PlazaDiscountItemView from createView and a new PlazaDiscountItemBinder, and getItem returns the
 * model at that position in the base class's items list.
 */
package com.galvalio.o2o.business.plaza.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.plaza.model.PlazaDetailFlashBuyModel;
import com.galvalio.o2o.business.plaza.mvc.controller.PlazaDiscountItemBinder;
import com.galvalio.o2o.business.plaza.mvc.view.PlazaDiscountItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Function:控制限时抢购商品数据结构
 * 
 */
public class PlazaDiscountFlashBuyAdapter extends BaseListAdapter<PlazaDetailFlashBuyModel> {

    @Override
    public PlazaDetailFlashBuyModel getItem(int position) {
        return getFlashBuyItem(position);
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int position) {
        return PlazaDiscountItemView.inflate(parent);
    }

    /**
     * Reads items directly with no range check, so a position outside the list throws.
     */
    public PlazaDetailFlashBuyModel getFlashBuyItem(int position) {
        return items.get(position);
    }

    @Override
    protected BaseBinder createBinder(int position) {
        return new PlazaDiscountItemBinder();
    }
}
