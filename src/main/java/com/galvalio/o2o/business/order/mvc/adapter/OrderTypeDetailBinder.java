/*
 * Shows an order type detail's name as the text of an OrderMenuItemView, as OrderStatusBinder does
 * for another model, and skips binding when no view is given.
 */
package com.galvalio.o2o.business.order.mvc.adapter;

import com.galvalio.o2o.business.order.model.OrderTypeDetailModel;
import com.galvalio.o2o.business.order.mvc.view.OrderMenuItemView;
import com.mirero.mvc.BaseBinder;

public class OrderTypeDetailBinder extends BaseBinder<OrderMenuItemView,OrderTypeDetailModel>{
    @Override
    public void bindData(OrderMenuItemView itemView, OrderTypeDetailModel data) {
        if (itemView == null) {
            return;
        }
        itemView.getTvText().setText(data.getName());
    }
}
