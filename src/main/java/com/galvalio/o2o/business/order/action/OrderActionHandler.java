/*
 * Contract for handlers that set up the action area of an order item's bottom view from a model.
 */
package com.galvalio.o2o.business.order.action;

import com.galvalio.o2o.business.order.mvc.view.CommonOrderItemBottomView;
import com.mirero.mvc.BaseModel;

public interface OrderActionHandler {
    void bindItem(CommonOrderItemBottomView commonOrderItemBottomView, BaseModel model);
}
