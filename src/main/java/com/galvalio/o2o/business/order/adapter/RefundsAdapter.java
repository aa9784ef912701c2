/*
 * Refund list adapter: every row, whatever its view type, is an inflated RefundsItemView bound by
 * a new RefundsItemController.
 */
package com.galvalio.o2o.business.order.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.order.mvc.adapter.RefundsItemController;
import com.galvalio.o2o.business.order.model.RefundsDataModel;
import com.galvalio.o2o.business.order.mvc.view.RefundsItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 退款列表适配器
 */
public class RefundsAdapter extends BaseListAdapter<RefundsDataModel> {

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return RefundsItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
    	 // Each call returns a new controller rather than a shared one, so no binding state is
    	 // shared across view types.
    	 return new RefundsItemController();
    }

}
