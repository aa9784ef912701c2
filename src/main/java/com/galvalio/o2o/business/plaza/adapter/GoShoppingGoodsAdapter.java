/*
 * Lists goods detail models: GoShoppingGoodItemView supplies the rows and
 * GoShoppingGoodItemController binds them. getItem passes through getItemAt, so each item that is
 * read carries its position.
 */
package com.galvalio.o2o.business.plaza.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.shopping.model.ShoppingGoodsDetailModel;
import com.galvalio.o2o.business.plaza.mvc.controller.GoShoppingGoodItemController;
import com.galvalio.o2o.business.plaza.mvc.view.GoShoppingGoodItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * <pre>
 *  desc   : 有好货
 * </pre>
 */
public class GoShoppingGoodsAdapter extends BaseListAdapter {

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return GoShoppingGoodItemView.inflate(parent);
    }

    /**
     * Calls super.getItem because the override in this class routes back to this method. The
     * stored index is one-based, so position 4 gives 5.
     */
    public ShoppingGoodsDetailModel getItemAt(int position) {
        ShoppingGoodsDetailModel goodsItemModel = (ShoppingGoodsDetailModel) super.getItem(position);
        goodsItemModel.setIndex(position + 1);
        return goodsItemModel;
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new GoShoppingGoodItemController();
    }
}
