/*
 * Bridges a JavaScript request to the recharge screen for a bus card. handleRequest looks up the
 * order detail by indexNo and indexType on an IO thread, then hands the result to
 * handleRechargeResult on the main thread. That method maps the card type to a channel and opens
 * the matching recharge activity, or shows the returned message. The JavaScript caller gets a true
 * response as soon as the lookup is scheduled, not when it finishes.
 */
package com.galvalio.pay.sub.common.jsbridge.api;

import android.support.v4.app.Fragment;

import com.galvalio.pay.activity.BusCardBalanceSearchActivity;
import com.galvalio.pay.base.jsbridge.JSMessageHandler;
import com.galvalio.pay.sub.card.activity.SimBusCardChargingActivity;
import com.galvalio.pay.sub.card.model.RechargeOrderDetailModel;
import com.galvalio.pay.sub.card.util.BusCardFactory;
import com.galvalio.pay.sub.common.RechargeOrderService;
import com.galvalio.pay.util.CitizenCardUtil;
import com.mirero.base.utils.ToastUtils2;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 查询充值订单详情后，根据卡类型进入对应的充值页面
 */
public class GoToBusCardRecharge extends JSMessageHandler<GoToBusCardRecharge.RequestData, GoToBusCardRecharge.ResponseData> {

    @Override
    public String getApiName() {
        return "galvalio.card.goToBusCardRecharge";
    }

    @Override
    public void handleRequest(final RequestData data) {

        // The blocking getOrderDetail call runs on Schedulers.io() when this Observable is
        // subscribed, and its single value is delivered on the Android main thread, which is where
        // handleRechargeResult may start activities and show toasts.
        Observable.create(new Observable.OnSubscribe<RechargeOrderDetailModel>() {
            @Override
            public void call(Subscriber<? super RechargeOrderDetailModel> subscriber) {
                subscriber.onNext(RechargeOrderService.getOrderDetail(data.getIndexNo(), data.getIndexType()));
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RechargeOrderDetailModel>() {
                    @Override
                    public void call(RechargeOrderDetailModel rechargeOrderDetailModel) {
                        handleRechargeResult(rechargeOrderDetailModel);
                    }
                });

        // This runs straight after subscribe returns, while the lookup may still be in progress,
        // so the response is always true whatever the lookup returns.
        sendResponse(new ResponseData(true));
    }

    /**
     * 订单详情查询结果处理
     */
    private void handleRechargeResult(RechargeOrderDetailModel result) {

        //如果页面无效，忽略此次通知
        Fragment fragment = getFragment();
        // The fragment may have been detached while the lookup ran in the background; in that
        // case, or on a null result, the method returns without a toast.
        if (fragment == null || !fragment.isAdded() || result == null) {
            return;
        }

        RechargeOrderDetailModel.Data data = result.getData();
        if (data != null && result.isSuccess()) {
            // Only STICKY_CARD, SIM_CUCC and SIM_CTCC open a page; any other channel skips both
            // branches but still reaches the finish call below.
            BusCardFactory.Channel channel = CitizenCardUtil.getChannelByString(data.getCardType());
            if (channel == BusCardFactory.Channel.STICKY_CARD) {
                BusCardBalanceSearchActivity.startRecharge(fragment.getContext(), result);
            } else if (channel == BusCardFactory.Channel.SIM_CUCC || channel == BusCardFactory.Channel.SIM_CTCC) {
                SimBusCardChargingActivity.start(fragment.getContext(), result);
            }

            // The host activity is closed after any successful lookup, whichever branch ran.
            fragment.getActivity().finish();

        } else {
            // Shown when the result reports failure or carries no data.
            ToastUtils2.show(result.getMessage());
        }
    }

    /**
     * The two fields are read only through the getters and are handed unchanged to getOrderDetail.
     */
    public class RequestData implements JSMessageHandler.RequestData {

        /**
         * 名称是<1>订单号和<2>物理卡号的时候，传<1>
         */
        public static final String INDEX_TYPE_ORDER_NUM = "0";

        /**
         * 名称是<1>订单号和<2>物理卡号的时候，传<2>
         */
        public static final String INDEX_TYPE_SERIAL_NUM = "1";

        /**
         * 充值类型为充值协议号的时候传此值
         */
        public static final String INDEX_TYPE_PAY_PROTOCOL = "2";

        /**
         * 第三方订单号或者物理卡号. 或者是充值协议号
         */
        private String indexNo;

        /**
         * 名称标识，辨别indexNo是第三方订单号或者物理卡号. 或者是充值协议号
         */
        private String indexType;

        public String getIndexNo() {
            return indexNo;
        }

        public String getIndexType() {
            return indexType;
        }
    }

    /**
     * result is fixed at construction; handleRequest always builds it with true.
     */
    public class ResponseData implements JSMessageHandler.ResponseData {
        private final boolean result;

        public ResponseData(boolean result) {
            this.result = result;
        }
    }
}
