/*
 * Shows the payment-succeeded label on an order item's title view, ignoring the trade code and
 * status arguments.
 */
package com.galvalio.o2o.business.order.status;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.mvc.view.CommonOrderItemTitleView;
import com.mirero.base.utils.ResourceUtils;

public class StatusPaySuccess implements OrderStatusSetter {

    @Override
    public void setStatusText(CommonOrderItemTitleView view, int tradeCode, String status) {
        // A null view is simply skipped.
        if (view != null) {
            view.getStateView().setText(ResourceUtils.getString(
                    R.string.order_status_pay_success));
        }
    }
}
