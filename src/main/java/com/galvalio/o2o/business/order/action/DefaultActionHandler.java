/*
 * Fallback order action handler: when given a non-null bottom view it hides the action stub, so
 * the item shows no action button, and it ignores the model.
 */
package com.galvalio.o2o.business.order.action;

import com.galvalio.o2o.business.order.mvc.view.CommonOrderItemBottomView;
import com.mirero.mvc.BaseModel;

public class DefaultActionHandler implements OrderActionHandler{

    @Override
    public void bindItem(CommonOrderItemBottomView commonOrderItemBottomView, BaseModel model) {
        if (commonOrderItemBottomView != null) {
            commonOrderItemBottomView.hideActionStub();
        }
    }
}
