/*
 * List adapter for the goods list on the goods detail page. It combines PlazaGoodsListItemView
 * rows with GoodsListItemBinder and tags each fetched item with its position.
 */
package com.galvalio.o2o.business.plaza.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.plaza.click.GoodsListItemBinder;
import com.galvalio.o2o.business.plaza.model.PlazaGoodsDivisionModel.Data.Goods;
import com.galvalio.o2o.business.plaza.view.PlazaGoodsListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Function:控制商品详情页商品列表数据结构
 * 
 */
public class PlazaGoodsListAdapter extends BaseListAdapter {

    @Override
    public Object getItem(int position) {
        return getGoodsItem(position);
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int position) {
        return PlazaGoodsListItemView.create(parent);
    }

    /**
     * Sets index to the zero-based position as text, so the fifth row gets "4"; the fetched item
     * is not checked for null.
     */
    public Goods getGoodsItem(int position) {
        Goods goodsItem = (Goods) super.getItem(position);
        goodsItem.index = String.valueOf(position);
        return goodsItem;
    }
    
    @Override
    protected BaseBinder createBinder(int position) {
        return new GoodsListItemBinder();
    }
}
