/*
 * Handles the goToBusCardRecharge action. It fetches a recharge order's detail by index number and
 * index type, with lifecycle binding, a loading indicator and the RxData checks composed onto the
 * request. The subscriber then hands the detail to BusCardRechargeHelper and finishes the host
 * activity. The reply of true is sent as soon as the request starts, so it confirms receipt rather
 * than the fetch's outcome.
 */
package com.galvalio.ps.common.jsbridge.api;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.common.rxjava.RxData;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.h5.BaseH5Fragment;
import com.galvalio.ps.sub.buscard.manager.BusCardExManager;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.buscard.request.RechargeOrderDetailRequest;
import com.galvalio.ps.sub.buscard.util.BusCardRechargeHelper;

import io.reactivex.annotations.NonNull;

public class GoToBusCardRecharge extends JSMessageHandler<GoToBusCardRecharge.RequestData, GoToBusCardRecharge.ResponseData> {

    @Override
    public String getActionName() {
        return "galvalio.card.goToBusCardRecharge";
    }

    @Override
    public void handleRequest(RequestData requestData) {
        // Without a fragment nothing is bound or fetched, and the page gets no reply.
        final BaseH5Fragment fragment = getFragment();
        if (fragment == null) {
            return;
        }

        // Composition order matters: the lifecycle binding comes first, then the loading
        // indicator, then processDataWithPrompt and getNonNullDataOnly before the data reaches
        // onNext.
        new RechargeOrderDetailRequest()
            .setIndexNo(requestData.getIndexNo())
            .setIndexType(requestData.getIndexType())
            .buildObservable()
            .compose(fragment.bindToLifecycle())
            .compose(RxLoadings.<RechargeOrderDetailModel>handleLoading(fragment))
            .compose(RxData.<RechargeOrderDetailModel.Data>processDataWithPrompt())
            .compose(RxData.<RechargeOrderDetailModel.Data>getNonNullDataOnly())
            .subscribe(new BaseObserver<RechargeOrderDetailModel.Data>() {
                @Override
                public void onNext(@NonNull RechargeOrderDetailModel.Data data) {
                    showRechargeOrder(fragment, data);
                }
            });

        // Sent synchronously, before and regardless of the order detail result.
        respondSuccess(new ResponseData(true));
    }

    private void showRechargeOrder(@NonNull BaseH5Fragment fragment, @NonNull RechargeOrderDetailModel.Data orderDetail) {
        // Category "2" must pass canRecharge with the host activity. Every other category,
        // including null (because "2".equals(null) is false), is handled directly. A refused
        // category "2" order leaves the activity open.
        if (!"2".equals(orderDetail.getCardCategory())
                || BusCardExManager.getInstance().canRecharge(fragment.getActivity(), orderDetail)) {
            // 处理订单详情
            BusCardRechargeHelper.handleRechargeResult(fragment.getContext(), orderDetail);
            fragment.tryFinishActivity();
        }
    }

    public class RequestData implements JSMessageHandler.RequestData {

        public static final String INDEX_TYPE_ORDER_NUM = "0";
        public static final String INDEX_TYPE_SERIAL_NUM = "1";
        public static final String INDEX_TYPE_PAY_PROTOCOL = "2";

        /** 查询条件 */
        private String indexNo;
        /**
         * 0:按订单号查询<br>
         * 1:按充值流水号查询<br>
         * 2:按缴费协议号查询<br>
         */
        private String indexType;

        public String getIndexNo() {
            return indexNo;
        }

        public String getIndexType() {
            return indexType;
        }
    }

    public class ResponseData implements JSMessageHandler.ResponseData {
        private final boolean result;

        public ResponseData(boolean result) {
            this.result = result;
        }
    }
}
