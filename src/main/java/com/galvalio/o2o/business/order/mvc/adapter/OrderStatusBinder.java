/*
 * Shows an order status model's name as the text of an OrderMenuItemView, the same view type
 * OrderTypeDetailBinder fills, and skips binding when no view is given.
 */
package com.galvalio.o2o.business.order.mvc.adapter;

import com.galvalio.o2o.business.order.model.OrderStatusModel;
import com.galvalio.o2o.business.order.mvc.view.OrderMenuItemView;
import com.mirero.mvc.BaseBinder;

public class OrderStatusBinder extends BaseBinder<OrderMenuItemView, OrderStatusModel> {
    @Override
    public void bindData(OrderMenuItemView itemView, OrderStatusModel data) {
        if (itemView == null) {
            return;
        }
        itemView.getTvText().setText(data.getName());
    }
}
