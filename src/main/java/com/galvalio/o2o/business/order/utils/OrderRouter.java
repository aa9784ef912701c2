/*
 * Central routing for order screens. It decides whether a numeric status is shown, opens the
 * detail page for an order category, and picks a status handler from a list of status strings. It
 * also picks an action handler by name and turns an order detail into a CreateOrderInfo. Both
 * handler maps are static, filled on their first lookup and then shared by all callers, so handler
 * instances are reused. Lookups that find nothing return a new StatusUnknown or
 * DefaultActionHandler instead of null.
 */
package com.galvalio.o2o.business.order.utils;

import android.content.Context;
import android.text.TextUtils;

import com.galvalio.o2o.business.hotel.HotelServiceError;
import com.galvalio.o2o.business.order.action.CommentActionHandler;
import com.galvalio.o2o.business.order.action.CommentedActionHandler;
import com.galvalio.o2o.business.order.action.OrderActionHandler;
import com.galvalio.o2o.business.order.action.RebuyActionHandler;
import com.galvalio.o2o.business.order.action.WaitPayActionHandler;
import com.galvalio.o2o.business.order.action.DefaultActionHandler;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.business.order.model.MyOrderProductListModel;
import com.galvalio.o2o.business.order.status.OrderStatusSetter;
import com.galvalio.o2o.business.order.status.StatusCancelled;
import com.galvalio.o2o.business.order.status.StatusDispatching;
import com.galvalio.o2o.business.order.status.StatusFinished;
import com.galvalio.o2o.business.order.status.StatusInTicket;
import com.galvalio.o2o.business.order.status.StatusOccupySeat;
import com.galvalio.o2o.business.order.status.StatusOccupySeatFail;
import com.galvalio.o2o.business.order.status.StatusOrdered;
import com.galvalio.o2o.business.order.status.StatusPaySuccess;
import com.galvalio.o2o.business.order.status.StatusTicketFail;
import com.galvalio.o2o.business.order.status.StatusTradeResult;
import com.galvalio.o2o.business.order.status.StatusUnknown;
import com.galvalio.o2o.business.order.status.StatusUnpaid;
import com.galvalio.o2o.business.order.status.StatusWaitConfirm;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.u.HotelService;
import com.galvalio.o2ocommon.ffservice.trainticket.TrainTicketService;
import com.mirero.base.utils.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单信息中
 * <p/>
 * 1. 选择哪一个状态处理器Handler
 * 2. 选择哪一个操作Handler
 * 等都交给该类处理
 */
public class OrderRouter {

    /**
     * Keys must match the status strings passed to getStatusHandler exactly, case included. Each
     * hotel status gets its own StatusTradeResult instance.
     */
    private static Map<String, OrderStatusSetter> statusHandlers = new HashMap<String, OrderStatusSetter>();
    private static Map<String, OrderActionHandler> actionHandlers = new HashMap<String, OrderActionHandler>();
    /**
     * actionNames and actionClasses are parallel arrays: the name at index i is bound to an
     * instance of the class at the same index. Both arrays must keep the same length and order.
     * "rebuy" and "repay" each get their own RebuyActionHandler.
     */
    private static String[] actionNames = new String[]{"waitpay", "rebuy", "repay", "comment", "commented"};
    private static Class[] actionClasses = new Class[]{
            WaitPayActionHandler.class,
            RebuyActionHandler.class,
            RebuyActionHandler.class,
            CommentActionHandler.class,
            CommentedActionHandler.class
    };

    /**
     * Returns false only for the codes listed in the switch; any other value, including an unknown
     * one, counts as visible.
     */
    public static boolean isStatusVisible(int orderStatus) {
        switch (orderStatus) {
            case 7030:
            case 8001:
            case 8002:
            case 8003:
            case 8004:
            case 8005:
            case 8006:
            case 8007:
            case 8009:
            case 8010:
            case 8011:
            case 8013:
            case 8015:
            case 9004:

            return false;
        }
        return true;
    }

    /**
     * Only the single code 7013 is special.
     */
    public static boolean isStatusSpecial(int orderStatus) {
        return orderStatus == 7013;
    }

    public static void openOrderPage(Context context, String information, int orderStatus) {
        // Nothing opens when information is null or empty. Otherwise information is used to build
        // the page URL or is handed to the service as it is.
        if (TextUtils.isEmpty(information)) {
            return;
        }

        switch (orderStatus) {
            case 7009:// 电影
                H5Service.getH5Service().setContext(context).setFlag(true).setUrl(H5Pages.MOVIE_ORDER.getUrl(information)).start();
                break;
            case 7056:// 火车票
                // A null service instance means the service is absent. In that case the user gets
                // an upgrade prompt instead of the order page.
                TrainTicketService trainTicketService = TrainTicketService.getInstance();
                if (trainTicketService != null) {
                    trainTicketService.getOrderHandler().openOrder(context, information);
                } else {
                    TrainTicketService.showUpgradeNotice(context);
                }
                break;
            case 7057:// 酒店
            case 7058:
                HotelService hotelService = HotelService.getInstance();
                if (hotelService != null) {
                    hotelService.getOrderHandler().openOrder(context, information);
                } else {
                    HotelServiceError.showUpgradeDialog(context);
                }
                break;
            // Any code not matched above opens the general MY_ORDER H5 page built from
            // information.
            default:
                H5Service.getH5Service().setContext(context).setFlag(true).setUrl(H5Pages.MY_ORDER.getUrl(information)).start();
        }
    }

    private static void ensureStatusHandlers() {
        // Registration runs only while the map is empty, so the first lookup fills it and later
        // lookups reuse it.
        if (CollectionUtils.isEmpty(statusHandlers)) {
            registerStatusHandlers();
        }
    }

    private static void registerStatusHandlers() {
        statusHandlers.put("INITIAL", new StatusUnpaid());
        statusHandlers.put("PAY_SUCCESS", new StatusPaySuccess());
        statusHandlers.put("TRADE_SUCCESS", new StatusTradeResult());
        statusHandlers.put("TRADE_FINISHED", new StatusFinished());
        statusHandlers.put("TRADE_CANCEL", new StatusCancelled());

        statusHandlers.put("INIT_ORDER", new StatusOrdered());
        statusHandlers.put("WAIT_CONFIRM", new StatusWaitConfirm());
        statusHandlers.put("DISPATCHING", new StatusDispatching());
        statusHandlers.put("OCCUPY_SEAT_FAILED", new StatusOccupySeatFail());
        statusHandlers.put("IN_OCCUPY_SEAT", new StatusOccupySeat());
        statusHandlers.put("TICKET_FAILED", new StatusTicketFail());
        statusHandlers.put("IN_THE_TICKET", new StatusInTicket());

        // 酒店订单状态
        statusHandlers.put("TRADE_IN_CONFIRM", new StatusTradeResult());
        statusHandlers.put("TRADE_CONFIRM", new StatusTradeResult());
        statusHandlers.put("HOTEL_CHECK_IN", new StatusTradeResult());
        statusHandlers.put("TRADE_CONFIRM_FAIL", new StatusTradeResult());
    }

    /**
     * 状态处理器
     * @param statuses 循环检查的状态
     */
    public static OrderStatusSetter getStatusHandler(String[] statuses) {
        // Checks statuses in array order and returns the handler for the first registered one. For
        // example, {"FOO","PAY_SUCCESS","INITIAL"} yields the PAY_SUCCESS handler. An empty array,
        // or one with no registered status, gets a fresh StatusUnknown; a null array throws
        // NullPointerException in the loop.
        ensureStatusHandlers();
        OrderStatusSetter ret;
        for (String status : statuses) {
            ret = statusHandlers.get(status);
            if (ret == null) {
                continue;
            } else {
                return ret;
            }
        }
        ret = new StatusUnknown();
        return ret;
    }

    private static void ensureActionHandlers() {
        // Same lazy fill as ensureStatusHandlers. If every instantiation failed, the map stays
        // empty and registration is tried again on the next lookup.
        if (CollectionUtils.isEmpty(actionHandlers)) {
            registerActionHandlers();
        }
    }

    private static void registerActionHandlers() {
        for (int i = 0; i < actionNames.length; i++) {
            try {
                // newInstance needs an accessible no-argument constructor. On failure the stack
                // trace is printed and only that name stays unregistered, so lookups for it fall
                // back to DefaultActionHandler.
                actionHandlers.put(actionNames[i], (OrderActionHandler) actionClasses[i].newInstance());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 该方法与上述注册的action name相对应
     */
    public static OrderActionHandler getActionHandler (String actionName) {
        ensureActionHandlers();
        // A name that is not registered, or null, gets a new DefaultActionHandler, so this method
        // never returns null.
        OrderActionHandler ret = actionHandlers.get(actionName);
        if (ret == null) {
            ret = new DefaultActionHandler();
        }
        return ret;
    }

    public static CreateOrderInfo buildCreateOrderInfo(MyOrderDetailModel orderDetailModel,
                                                       List<MyOrderProductListModel> productModels) {
        // orderDetailModel must not be null. The order code and cashier type come from it, and the
        // other constructor arguments are fixed values.
        CreateOrderInfo createOrderInfo = new CreateOrderInfo(orderDetailModel.getOrderCode(),
                2010, 1, 1, "", orderDetailModel.getCashierType());

        // When productModels is null, only the constructor values are set: no products, amounts,
        // order id, merchant id or pay order id. An empty list skips the loop but still copies
        // those order fields.
        if (productModels != null) {
            for (int index = 0; index < productModels.size(); index++) {
                // Each price string goes through Double.parseDouble, so "12.50" becomes 12.5. A
                // null or non-numeric price throws and aborts the whole build.
                CreateOrderProductInfo product = new CreateOrderProductInfo(productModels.get(index).getProductId(),
                        productModels.get(index).getTitle(), productModels.get(index).getProductCount(),
                        Double.parseDouble(productModels.get(index).getProductPrice()), "", "");
                product.setProductCode(productModels.get(index).getProductCode());
                createOrderInfo.addProduct(product);
            }
            createOrderInfo.setOrderAmount(orderDetailModel.getOrderAmt());
            // The order amount is copied as getOrderAmt returns it, while the real pay amount is
            // parsed from text.
            createOrderInfo.setRealPayAmount(Double.parseDouble(orderDetailModel.getRealPayAmt()));
            createOrderInfo.setOrderId(orderDetailModel.getOrderNo());
            createOrderInfo.setMerchantId(orderDetailModel.getStoreId());
            createOrderInfo.setPayOrderId(orderDetailModel.getPaySequenceNo());
        }

        return createOrderInfo;
    }
}
