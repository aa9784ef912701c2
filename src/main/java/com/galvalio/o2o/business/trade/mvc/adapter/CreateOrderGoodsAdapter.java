/*
 * Supplies rows for the goods list on order creation: createView inflates a
 * CreateOrderGoodsItemView under the given parent, and each createBinder call returns a new
 * CreateOrderGoodsBinder, with no state kept in the adapter.
 */
package com.galvalio.o2o.business.trade.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.trade.mvc.binder.CreateOrderGoodsBinder;
import com.galvalio.o2o.business.trade.mvc.model.ProductModel;
import com.galvalio.o2o.business.trade.mvc.view.CreateOrderGoodsItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class CreateOrderGoodsAdapter extends BaseListAdapter<ProductModel> {


    @Override
    protected ViewProvider createView(ViewGroup parent, int position) {

        return CreateOrderGoodsItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int position) {

        return new CreateOrderGoodsBinder();
    }
}
