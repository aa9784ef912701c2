/*
 * Lets each order state class write its own label into an order item's title view.
 */
package com.galvalio.o2o.business.order.status;

import com.galvalio.o2o.business.order.mvc.view.CommonOrderItemTitleView;

/**
 * 设置订单状态文字
 */
public interface OrderStatusSetter {

    void setStatusText(CommonOrderItemTitleView view, int tradeCode, String status);
}
