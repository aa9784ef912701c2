/*
 * Implements OrderService by starting order screens: the order list, optionally behind a login
 * step, the list opened on a given status, an order's detail page, MyRefundsActivity and
 * UnpickOrderListActivity. Each method only builds and starts the navigation; no state is kept
 * between calls.
 */
package com.galvalio.o2o.business.order.service;

import android.content.Context;
import android.content.Intent;

import com.galvalio.o2o.business.order.activity.MyOrdersActivity;
import com.galvalio.o2o.business.order.activity.MyRefundsActivity;
import com.galvalio.o2o.business.order.activity.UnpickOrderListActivity;
import com.galvalio.o2o.business.order.utils.OrderRouter;
import com.galvalio.o2o.business.order.utils.OrderUtils;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.order.OrderService;
import com.mirero.account.WandaAccountManager;

/**
 * 订单Service的实现 {@link OrderService}
 *
 */
public class OrderNavigatorImpl implements OrderService {
    @Override
    public void showOrderFilter(Context context, boolean checkLogin) {
        // With checkLogin set and no logged-in account, the MyOrdersActivity intent is handed to
        // the navigator's loginAndStart instead of being started directly.
        if (checkLogin) {
            if (WandaAccountManager.getInstance().isLogin()) {
                MyOrdersActivity.start(context);
            } else {
                Intent intent = new Intent(context, MyOrdersActivity.class);
                ServiceLocator.getService().getNavigator().loginAndStart(context, intent);
            }
        } else {
            MyOrdersActivity.start(context);
        }
    }

    @Override
    public void openOrderByStatus(Context context, OrderUtils.ShowStatus showStatus, String filterByOrderType) {
        // Every caller hands an order status here (unpaid, paid): the list filters by it.
        MyOrdersActivity.startWithStatus(context, showStatus, null, filterByOrderType);
    }

    @Override
    public void openOrderDetail(Context context,String orderNo, int tradeCode) {
        // Choosing the page by trade code is left to OrderRouter.
        OrderRouter.openOrderPage(context, orderNo, tradeCode);
    }

    @Override
    public void openOrderList(Context context) {
        MyRefundsActivity.start(context);
    }

    @Override
    public void openOrderHistory(Context context) {
        UnpickOrderListActivity.start(context);
    }
}
