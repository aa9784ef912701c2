/*
 * Creates one order on the server and, when that succeeds, starts payment for it, reporting the
 * outcome through an optional callback on the UI thread. createOrder checks login first and either
 * opens login or calls submitOrder. submitOrder builds a request from the held order info,
 * attaches a response handler and executes it. A successful response writes the returned order
 * number and coupon number into that same order info object before it goes to the trade service,
 * so payment receives them.
 */
package com.galvalio.o2o.business.trade.checkout;

import android.content.Context;

import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderRequestModel;
import com.galvalio.o2o.business.trade.request.CreateOrderRequest;
import com.galvalio.o2o.business.trade.utils.TradeOrderUtils;
import com.galvalio.o2ocommon.R;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;

/**
 * 订单创建器
 */
public class OrderCreator {

    /**
     * 订单创建回调
     */
    public interface OrderCreateCallback {

        /**
         * Called after payment has been started; onFailure is called after each error toast,
         * including the not-logged-in one.
         */
        void onSuccess();

        void onFailure();
    }

    /**
     * 需要生成的订单信息
     */
    private CreateOrderInfo orderInfo;

    /**
     * 订单创建回调
     */
    private OrderCreateCallback callback;

    public static OrderCreator create(OrderCreateCallback callback, CreateOrderInfo orderInfo) {
        return new OrderCreator(callback, orderInfo);
    }

    private OrderCreator(OrderCreateCallback callback, CreateOrderInfo orderInfo) {
        this.callback = callback;
        this.orderInfo = orderInfo;
    }

    /**
     * 显示提示消息
     * @param message 需要显示的消息
     */
    private void showToast(final String message) {
        // Posts the toast and the failure callback together to the UI thread, so onFailure always
        // follows the message shown to the user.
        ToastUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils2.show(message);
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    private void notifySuccess() {
        // Posted to the UI thread after payOrder or payOrders has already been called.
        ToastUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void submitOrder(final Context context) {
        CreateOrderRequest request = buildRequest();
        request.setDataCallback(new DataCallback<CreateOrderRequestModel>() {
            @Override
            public void onDataCallback(CreateOrderRequestModel model) {
                handleResponse(model);
            }

            public void handleResponse(CreateOrderRequestModel model) {
                // A null model is treated as a network failure and shows the generic network error
                // text.
                if (model == null) {
                    showToast(ResourceUtils.getString(R.string.network_default_error));
                } else if (ResponseUtils.isSuccess(model.getStatus())) {
                    // These setters must run before payment, because the same orderInfo instance
                    // is handed to the trade service below.
                    orderInfo.setOrderId(model.getOrderNo());
                    orderInfo.setCouponNo(model.getCouponNo());
                    // A combined order is wrapped in a one-element list for payOrders; any other
                    // order goes singly to payOrder.
                    if (TradeOrderUtils.isCombinedOrder(orderInfo)) {
                        ArrayList<CreateOrderInfo> list = new ArrayList<>();
                        list.add(orderInfo);
                        TradeService.getInstance().getTrade().payOrders(context, list);
                    } else {
                        TradeService.getInstance().getTrade().payOrder(context, orderInfo);
                    }
                    notifySuccess();
                } else {
                    // 失败
                    showToast(model.getMessage());
                }
            }
        });

        // The data callback is attached above, before build().execute(), so the response is never
        // delivered without a handler.
        request.build().execute();
    }

    /**
     * 创建请求体
     *
     * @return 创建后的请求体
     */
    private CreateOrderRequest buildRequest() {
        // Builds a fresh request on each call from the current orderInfo.
        return new CreateOrderRequest(orderInfo, 0.0);
    }

    /**
     * 创建订单
     *
     * @param context 上下文
     */
    public void createOrder(Context context) {
        // 未登录、提示错误信息、跳转登录
        if (!WandaAccountManager.getInstance().isLogin()) {
            // Without login no request is sent: the login-failed toast is shown, which also fires
            // onFailure, and then the login screen is opened.
            showToast(ResourceUtils.getString(R.string.login_failed));
            ServiceLocator.getService().getNavigator().startLogin(context);
        } else {
            // 提交订单接口
            submitOrder(context);
        }
    }
}
