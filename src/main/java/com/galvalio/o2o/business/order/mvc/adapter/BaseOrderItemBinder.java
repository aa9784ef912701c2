/*
 * Binds an order detail to a BaseOrderItemView by passing the whole model to the view's own
 * bindData, and does nothing when either argument is null.
 */
package com.galvalio.o2o.business.order.mvc.adapter;

import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.business.order.mvc.view.BaseOrderItemView;
import com.mirero.mvc.BaseBinder;

public class BaseOrderItemBinder extends BaseBinder<BaseOrderItemView ,MyOrderDetailModel>{

    @Override
    public void bindData(BaseOrderItemView item, MyOrderDetailModel data) {
        if (item == null || data == null) {
            return;
        }
        item.bindData(data);
    }

}
