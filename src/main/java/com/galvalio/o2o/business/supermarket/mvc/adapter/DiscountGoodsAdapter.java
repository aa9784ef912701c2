/*
 * Shows discount goods rows: every row uses the fixed discount goods item layout and gets its own
 * DiscountGoodsListItemController, with viewType ignored.
 */
package com.galvalio.o2o.business.supermarket.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.supermarket.model.DiscountGoodsListItemModel;
import com.galvalio.o2o.business.supermarket.mvc.controller.DiscountGoodsListItemController;
import com.galvalio.o2o.business.supermarket.mvc.view.DiscountGoodsListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class DiscountGoodsAdapter extends BaseListAdapter<DiscountGoodsListItemModel> {
    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        // The layout id is fixed inside DiscountGoodsListItemView.inflate, so changing the row
        // look means changing that method.
        return DiscountGoodsListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new DiscountGoodsListItemController();
    }
}
