/*
 * Serves the JS bridge call named by getApiName: it looks up a recharge order, then sends the user
 * to the matching recharge screen. handleRequest queries RechargeOrderApi on the RxJava io
 * scheduler and delivers the result on the Android main thread to showRechargeResult, while
 * replying to the caller at once with a true result. showRechargeResult checks that the hosting
 * fragment is still attached and reports a failed lookup with a toast. Otherwise it picks an
 * activity by the card's channel and finishes the host activity.
 */
package com.galvalio.pay.common.jsbridge.api;

import android.support.v4.app.Fragment;

import com.galvalio.pay.base.jsbridge.JSMessageHandler;
import com.galvalio.pay.sub.api.RechargeOrderApi;
import com.galvalio.pay.sub.buscard.activity.BusCardBalanceSearchActivity;
import com.galvalio.pay.sub.card.activity.SimBusCardChargingActivity;
import com.galvalio.pay.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.pay.sub.card.util.BusCardFactory;
import com.galvalio.pay.util.CitizenCardUtil;
import com.mirero.base.utils.ToastUtils2;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.Subscriber;

public class GoToBusCardRecharge extends JSMessageHandler<GoToBusCardRecharge.RequestData, GoToBusCardRecharge.ResponseData> {
    
    @Override
    public String getApiName() {
        return "galvalio.card.goToBusCardRecharge";
    }
    
    @Override
    public void handleRequest(final RequestData requestData) {
        // The anonymous OnSubscribe and Action1 use raw types, so each call(Object) casts its
        // argument before passing it to the typed helper.
        rx.Observable.create(new rx.Observable.OnSubscribe() {
            @Override
            public void call(Object obj) {
                queryRechargeDetail((Subscriber)obj);
            }

            public void queryRechargeDetail(Subscriber<? super RechargeOrderDetailModel> subscriber) {
                // Runs on the io thread and emits one detail model, which may be null, then
                // completes; indexNo and indexType are passed to the query unchanged.
                subscriber.onNext(RechargeOrderApi.getRechargeOrderDetail(requestData.getIndexNo(), requestData.getIndexType()));
                subscriber.onCompleted();
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            @Override
            public void call(Object obj) {
                onRechargeDetail((RechargeOrderDetailModel)obj);
            }

            public void onRechargeDetail(RechargeOrderDetailModel result) {
                showRechargeResult(result);
            }
        });
        
        // Sent synchronously, before the query above completes, so the JS side receives true
        // however the lookup turns out.
        this.respond(new ResponseData(true));
    }

    private void showRechargeResult(RechargeOrderDetailModel rechargeModel) {
        Fragment fragment = this.getFragment();
        // The result arrives later on the main thread, and by then the page's fragment may be
        // detached. In that case, or when the model is null, nothing is shown.
        if (fragment == null || !fragment.isAdded() || rechargeModel == null) {
            // Ignore the operation
            return;
        }
        RechargeOrderDetailModel.Data reCharData = rechargeModel.getData();
        // A model that reports failure, or success without data, shows its message as a toast and
        // leaves the current screen open.
        if (reCharData == null || !rechargeModel.isSuccess()) {
            ToastUtils2.show(rechargeModel.getMessage());
            return;
        }
        
        BusCardFactory.Channel channel = CitizenCardUtil.getChannel(reCharData.getCardType());
        // Sticky cards go to the balance search screen and the two SIM channels go to the SIM
        // charging screen. Any other channel opens nothing, yet the host activity is still
        // finished below.
        if (channel == BusCardFactory.Channel.STICKY_CARD) {
            BusCardBalanceSearchActivity.startRecharge(fragment.getContext(), rechargeModel);
        } else if (channel == BusCardFactory.Channel.SIM_CUCC || channel == BusCardFactory.Channel.SIM_CTCC) {
            SimBusCardChargingActivity.startCharging(fragment.getContext(), rechargeModel);
        }
        fragment.getActivity().finish();
    }

    /**
     * The request data
     */
    public class RequestData implements JSMessageHandler.RequestData {
        
        /**
         * Constants for the values of indexType, which is sent together with indexNo to the order
         * detail query.
         */
        public static final String INDEX_TYPE_ORDER_NUM = "0";
        
        public static final String INDEX_TYPE_SERIAL_NUM = "1";
        
        public static final String INDEX_TYPE_PAY_PROTOCOL = "2";
        
        private String indexNo;
        
        private String indexType;

        /**
         * @return the indexNo
         */
        public String getIndexNo() {
            return indexNo;
        }

        /**
         * @return the indexType
         */
        public String getIndexType() {
            return indexType;
        }
        
    }
    
    /**
     * The response data
     */
    public class ResponseData implements JSMessageHandler.ResponseData {
        
        /**
         * Carried back to the JS caller; handleRequest always builds it with true.
         */
        private final boolean result;
        
        public ResponseData(boolean result) {
            this.result = result;
        }
        
    }
}
