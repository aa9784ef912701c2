/*
 * Static helpers for the cashier. Each request method builds an API request with its own error
 * toast turned off, attaches the caller's DataCallback and sends it. Every request except the
 * credit stage trial is also tagged and given the same timeout retry policy, so cancelRequest can
 * drop it by tag. The CSB variants read trade numbers from a FfpayCsbRequest held in
 * args.payRequest, while the others use the trade and pay order ids. Further helpers compare
 * channels, check the network, classify pay status codes and send local broadcasts for the final
 * pay state.
 */
package com.galvalio.pay.sub.cashier.manager;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.galvalio.network.client.HttpClientManager;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.cashier.request.CreditStageTryRequest;
import com.galvalio.pay.sub.cashier.model.FfpayCashierArgs;
import com.galvalio.pay.sub.cashier.model.FfpayKyhCreditStageTryModel;
import com.galvalio.pay.sub.main.model.FfpayChannelListModel;
import com.galvalio.pay.sub.main.model.FfpayCouponModel;
import com.galvalio.pay.sub.main.model.FfpayCsbDefaultChannelModel;
import com.galvalio.pay.sub.main.model.FfpayCsbPayResultModel;
import com.galvalio.pay.sub.main.model.FfpayCsbRequest;
import com.galvalio.pay.sub.main.model.FfpayDefaultChannelModel;
import com.galvalio.pay.sub.main.model.FfpayPayChannel;
import com.galvalio.pay.sub.main.model.PayResultModel;
import com.galvalio.pay.sub.main.request.AmountDefaultChannelRequest;
import com.galvalio.pay.sub.main.request.AppOrderRequest;
import com.galvalio.pay.sub.main.request.CashierChannelListRequest;
import com.galvalio.pay.sub.main.request.CashierDefaultChannelRequest;
import com.galvalio.pay.sub.main.request.FfpayCouponRequest;
import com.galvalio.pay.sub.main.request.PaybsCashierRequest;
import com.galvalio.pay.sub.main.request.TradeResultRequest;
import com.mirero.base.config.AppEnvironment;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

/**
 * 收银台相关请求及状态判断
 */
public class CashierRequestHelper {

    /**
     * 请求默认支付渠道
     *
     * @param args  参数
     * @param tag   请求标记
     */
    public static void requestDefaultChannel(FfpayCashierArgs args, String tag, DataCallback<FfpayDefaultChannelModel> callback) {
        // A null args skips the request silently, so the callback is never called.
        if (args == null) return;
        // args.payRequest must be set, because only args itself is null-checked.
        AmountDefaultChannelRequest request = new AmountDefaultChannelRequest(args.orderAmount, args.payRequest.getTradeOrderId(), args.payRequest.getPayOrderId());
        request.setIsNeedToastError(false);
        request.setDataCallback(callback);
        RpcRequest<?> rpcRequest = request.build();
        // The request is tagged so that cancelRequest with the same tag can cancel it.
        rpcRequest.setTag(tag);
        // This is the same retry policy used by the other tagged requests here.
        rpcRequest.setRetryPolicy(new TimeoutRetryPolicy(15000, 15000, 0, 1.0F));
        rpcRequest.send();
    }

    /**
     * 请求分期试算
     *
     * @param callback      请求回调
     */
    public static void requestKyhCreditStageTry(String orderAmount, boolean isForCreate, DataCallback<FfpayKyhCreditStageTryModel> callback) {
        // There is no null check, tag or retry policy here, so cancelRequest cannot cancel this
        // request.
        CreditStageTryRequest request = new CreditStageTryRequest(orderAmount, isForCreate);
        request.setIsNeedToastError(false);
        request.setDataCallback(callback);
        RpcRequest<?> rpcRequest = request.build();
        rpcRequest.send();
    }


    /**
     * 渠道
     *
     * @param args      参数
     * @param tag       请求标记
     * @param callback  回调
     */
    public static void requestChannelList(FfpayCashierArgs args, String tag, DataCallback<FfpayChannelListModel> callback) {
        if (args == null) return;
        SimpleApiRequest<FfpayChannelListModel> channelListRequest;
        // For CSB args, payRequest must be a FfpayCsbRequest or the cast throws
        // ClassCastException. The list is then fetched by trade numbers instead of amount and
        // order ids.
        if (args.fromCsb()) {
            FfpayCsbRequest cashierRequest = (FfpayCsbRequest) args.payRequest;
            channelListRequest = new PaybsCashierRequest(cashierRequest.getTradeNo(), cashierRequest.getOutTradeNo());
        } else {
            channelListRequest = new CashierChannelListRequest(args.orderAmount, args.payRequest.getTradeOrderId(), args.payRequest.getPayOrderId());
        }
        channelListRequest.setIsNeedToastError(false);
        channelListRequest.setDataCallback(callback);
        RpcRequest<?> rpcRequest = channelListRequest.build();
        rpcRequest.setTag(tag);
        rpcRequest.setRetryPolicy(new TimeoutRetryPolicy(15000, 15000, 0, 1.0F));
        rpcRequest.send();
    }

    /**
     * 请求支付结果
     *
     * @param args      参数
     * @param tag       标记
     * @param callback  回调
     */
    public static void requestPayResult(FfpayCashierArgs args, String tag, DataCallback<PayResultModel> callback) {
        if (args == null) return;
        // The result is looked up by pay order id alone.
        TradeResultRequest payResultRequest = new TradeResultRequest(args.payRequest.getPayOrderId());
        payResultRequest.setIsNeedToastError(false);
        payResultRequest.setDataCallback(callback);
        RpcRequest<?> rpcRequest = payResultRequest.build();
        rpcRequest.setTag(tag);
        rpcRequest.setRetryPolicy(new TimeoutRetryPolicy(15000, 15000, 0, 1.0F));
        rpcRequest.send();
    }

    /**
     * 请求新收银台的默认渠道
     *
     * @param args      参数
     * @param tag       标记
     * @param callback  回调
     */
    public static void requestCsbDefaultChannel(FfpayCashierArgs args, String tag, DataCallback<FfpayCsbDefaultChannelModel> callback) {
        if (args == null) return;
        // There is no fromCsb check here, so callers must only pass args whose payRequest is a
        // FfpayCsbRequest.
        FfpayCsbRequest cashierRequest = (FfpayCsbRequest) args.payRequest;
        CashierDefaultChannelRequest paybsCashierRequest = new CashierDefaultChannelRequest(cashierRequest.getTradeNo(), cashierRequest.getOutTradeNo());
        paybsCashierRequest.setIsNeedToastError(false);
        paybsCashierRequest.setDataCallback(callback);
        RpcRequest<?> rpcRequest = paybsCashierRequest.build();
        rpcRequest.setTag(tag);
        rpcRequest.setRetryPolicy(new TimeoutRetryPolicy(15000, 15000, 0, 1.0F));
        rpcRequest.send();
    }

    /**
     * 请求支付结果
     *
     * @param args      参数
     * @param tag       标记
     * @param callback  回调
     */
    public static void requestCsbPayResult(FfpayCashierArgs args, String tag, DataCallback<FfpayCsbPayResultModel> callback) {
        if (args == null) return;
        FfpayCsbRequest cashierRequest = (FfpayCsbRequest) args.payRequest;
        // The result is looked up by trade number only; the out-trade number is not sent.
        AppOrderRequest payResultRequest = new AppOrderRequest(cashierRequest.getTradeNo());
        payResultRequest.setIsNeedToastError(false);
        payResultRequest.setDataCallback(callback);
        RpcRequest<?> rpcRequest = payResultRequest.build();
        rpcRequest.setTag(tag);
        rpcRequest.setRetryPolicy(new TimeoutRetryPolicy(15000, 15000, 0, 1.0F));
        rpcRequest.send();
    }

    /**
     * 请求优惠券
     *
     * @param storeCode               商户号
     * @param activityFilterTagString 标签
     * @param orderAmount             交易金额
     * @param tag                     请求标记
     * @param callback                回调
     */
    public static void requestCoupons(String storeCode, String activityFilterTagString, int limitType, String orderAmount, String tag, DataCallback<FfpayCouponModel> callback) {
        // The request constructor takes the amount before the filter tag, which is a different
        // order from this method's parameters.
        FfpayCouponRequest request = new FfpayCouponRequest(storeCode, orderAmount, activityFilterTagString, limitType);
        request.setIsNeedToastError(false);
        request.setDataCallback(callback);
        RpcRequest<?> rpcRequest = request.build();
        rpcRequest.setTag(tag);
        rpcRequest.setRetryPolicy(new TimeoutRetryPolicy(15000, 15000, 0, 1.0F));
        rpcRequest.send();
    }

    /**
     * 渠道是否相同
     *
     * @param currentChannel 当前渠道
     * @param expectChannel  期望渠道
     */
    public static boolean isSameChannel(FfpayPayChannel currentChannel, FfpayPayChannel expectChannel) {
        // If either side is null, the channels count as different.
        if (currentChannel == null || expectChannel == null) return false;
        boolean isSame = currentChannel.getPayType().equals(expectChannel.getPayType());
        // 1103 渠道还需比较卡号
        if ("1103".equals(currentChannel.getPayType())) {
            // Example: for two 1103 channels with card ids 11 and 22, isSame starts true and the
            // card check turns it false.
            isSame = isSame && currentChannel.getCardId().equals(expectChannel.getCardId());
        }
        return isSame;
    }

    /**
     * Same as requestPayResult.
     */
    public static void queryPayResult(FfpayCashierArgs args, String tag, DataCallback<PayResultModel> callback) {
        requestPayResult(args, tag, callback);
    }

    /**
     * Same as requestCsbPayResult.
     */
    public static void queryCsbPayResult(FfpayCashierArgs args, String tag, DataCallback<FfpayCsbPayResultModel> callback) {
        requestCsbPayResult(args, tag, callback);
    }

    /**
     * A request may start only with a network connection; otherwise the no-network toast shows.
     */
    public static boolean canRequest() {
        return checkNetwork();
    }

    /**
     * 请求开始之前检查网络是否连接
     */
    public static boolean checkNetwork() {
        boolean netWorkState = true;
        // Each false result also shows the no-network toast, so repeated calls repeat the toast.
        if (!NetworkUtils.isConnected()) {
            ToastUtils2.showRes(R.string.no_network);
            netWorkState = false;
        }
        return netWorkState;
    }

    /**
     * 取消请求
     *
     * @param tag 请求标记
     */
    public static void cancelRequest(String tag) {
        // This cancels every request on the default client's queue that carries this tag, whoever
        // sent it.
        HttpClientManager.getInstance().getDefaultConfig().getRequestQueue().cancelAll(tag);
    }

    /**
     * 支付成功
     *
     * @param status 支付状态
     */
    public static boolean isStatusSuccess(int status) {
        // Status codes: 0 is success, 2 is pending and 4 is expired. Any other value, such as 1 or
        // 3, matches none of the three checks.
        return status == 0;
    }

    /**
     * 支付中，查询结果
     *
     * @param status 支付状态
     */
    public static boolean isStatusPending(int status) {
        return status == 2;
    }

    /**
     * 订单过期
     *
     * @param status 支付状态
     */
    public static boolean isStatusExpired(int status) {
        return status == 4;
    }

    /**
     * 发送支付失败状态
     */
    public static void sendFailBroadcast(Context context) {
        Intent intent = new Intent("com.ffpay.action.FAIL");
        // The broadcast is local, so only receivers registered through LocalBroadcastManager in
        // this app get it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * 发送支付成功状态
     */
    public static void sendSuccessBroadcast(Context context) {
        Intent intent = new Intent("com.ffpay.action.SUCCESS");
        // It has the same local delivery as the fail broadcast, under its own action.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * 发送支付订单过期状态
     */
    public static void sendExpiredBroadcast(Context context) {
        Intent intent = new Intent("com.ffpay.action.EXP");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * 发送支付取消状态
     */
    public static void sendCancelBroadcast(Context context) {
        Intent intent = new Intent("com.ffpay.action.CANCEL");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    public static boolean isProductEnv() {
        // This returns true only for the Product environment; every other value returns false.
        switch (AppEnvironment.current()) {
            case Product:
                return true;
            default:
                return false;
        }
    }
}
