/*
 * Picks the status label for a completed trade, with status-specific labels for trade code 7058
 * and one success label for every other code.
 */
package com.galvalio.o2o.business.order.status;

import android.text.TextUtils;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.mvc.view.CommonOrderItemTitleView;
import com.mirero.base.utils.ResourceUtils;

public class StatusTradeResult implements OrderStatusSetter {

    @Override
    public void setStatusText(CommonOrderItemTitleView view, int tradeCode, String status) {
        if (view != null) {
            // Only trade code 7058 looks at status; for it an empty or null status returns without
            // touching the view, so its previous text stays.
            if (tradeCode == 7058) {
                if (TextUtils.isEmpty(status)) {
                    return;
                }
                // Both confirm statuses share the commit label; HOTEL_CHECK_IN and any unlisted
                // status get the success label, and TRADE_CONFIRM_FAIL reuses the cancelled label.
                if (status.equals("TRADE_IN_CONFIRM") || status.equals("TRADE_CONFIRM")) {
                    view.getStateView().setText(ResourceUtils.getString(
                            R.string.order_status_trade_order_commit));
                } else if (status.equals("HOTEL_CHECK_IN")){
                    view.getStateView().setText(ResourceUtils.getString(
                            R.string.order_status_trade_success));
                } else if (status.equals("TRADE_CONFIRM_FAIL")){
                    view.getStateView().setText(ResourceUtils.getString(
                            R.string.order_status_trade_cancel));
                } else {
                    view.getStateView().setText(ResourceUtils.getString(
                            R.string.order_status_trade_success));
                }

            } else {
                view.getStateView().setText(ResourceUtils.getString(R.string.order_status_trade_success));
            }
        }
    }
}
