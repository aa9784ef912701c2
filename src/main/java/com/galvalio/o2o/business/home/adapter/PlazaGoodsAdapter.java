/*
 * Shows plaza goods in the coupon item layout, bound by PlazaGoodsCouponBinder with a type fixed
 * at construction. Each lookup through getItem writes the looked-up position into the goods' index
 * field before returning it.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.recycler.BaseItemListAdapter;
import com.galvalio.o2o.business.home.controller.PlazaGoodsCouponBinder;
import com.galvalio.o2o.business.home.view.HomeGoshoppingCouponItemView;
import com.galvalio.o2o.business.plaza.model.PlazaGoodsDivisionModel;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class PlazaGoodsAdapter extends BaseItemListAdapter {

    private int type = 0;

    public PlazaGoodsAdapter(int type) {
        this.type = type;
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return HomeGoshoppingCouponItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new PlazaGoodsCouponBinder(type);
    }

    /**
     * Redirected through getGoods, so every item lookup, including any the base class makes,
     * stamps the position.
     */
    @Override
    public Object getItem(int position) {
        return getGoods(position);
    }

    public PlazaGoodsDivisionModel.Data.Goods getGoods(int position){
        // Assumes every stored item is a PlazaGoodsDivisionModel.Data.Goods; any other type fails
        // this cast.
        PlazaGoodsDivisionModel.Data.Goods item = (PlazaGoodsDivisionModel.Data.Goods) super.getItem(position);
        // The model itself is modified. Looking up position 3 sets index to "3", and the field
        // keeps the last position read.
        item.index = String.valueOf(position);
        return item;
    }
}
