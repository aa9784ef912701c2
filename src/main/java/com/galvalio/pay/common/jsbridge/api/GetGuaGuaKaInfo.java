/*
 * Answers two scratch-card queries from the H5 page, selected by the api field. For "support",
 * handleRequest sends a LotteryActivityStringRequest with the store id and a fixed activity key.
 * For "result", it sends a LotteryProofStringRequest with the store id, the same fixed value as
 * lottery id, and the trade number. Each callback hands the raw response string back, with null
 * turned into "error", and only while the fragment is added. A null request or an unknown api
 * answers "error" at once, so every outcome reaches H5 through respondSuccess.
 */
package com.galvalio.pay.common.jsbridge.api;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.pay.sub.main.request.LotteryActivityStringRequest;
import com.galvalio.pay.sub.main.request.LotteryProofStringRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

/**
 * 获取刮刮卡相关信息
 *
 */
public class GetGuaGuaKaInfo extends JSMessageHandler<GetGuaGuaKaInfo.RequestData, GetGuaGuaKaInfo.ResponseData> {



    @Override
    public String getActionName() {
        return "galvalio.cashier.requestGGK";
    }

    @Override
    public void handleRequest(GetGuaGuaKaInfo.RequestData data) {
        if (data == null) {
            respondSuccess(new ResponseData("error"));
        } else if ("support".equals(data.getApi())) {
            LotteryActivityStringRequest request = new LotteryActivityStringRequest();
            // Error toasts are turned off for this request; a failure reaches H5 only as the
            // "error" string.
            request.setIsNeedToastError(false);
            request.setStoreId(data.getStoreId());
            request.setActivityKey("920pay");
            request.setDataCallback(new DataCallback() {
                @Override
                public void onDataCallback(Object result) {
                    handleResult((String) result);
                }

                public void handleResult(String result) {
                    // The callback can arrive after the page is gone; in that case the result is
                    // dropped and no response is sent.
                    if (getFragment().isAdded()) {
                        if (result == null) {
                            result = "error";
                        }
                        respondSuccess(new ResponseData(result));
                    }
                }
            });
            RpcRequest<String> rpcRequest = request.build();
            rpcRequest.send();
        } else if ("result".equals(data.getApi())) {
            LotteryProofStringRequest request = new LotteryProofStringRequest();
            request.setIsNeedToastError(false);
            request.setStoreId(data.getStoreId());
            request.setLotteryId("920pay");
            request.setOrderNo(data.getTradeNo());
            request.setDataCallback(new DataCallback() {
                @Override
                public void onDataCallback(Object result) {
                    handleResult((String) result);
                }

                public void handleResult(String result) {
                    if (getFragment().isAdded()) {
                        if (result == null) {
                            result = "error";
                        }
                        respondSuccess(new ResponseData(result));
                    }
                }
            });
            RpcRequest<String> rpcRequest = request.build();
            // Only the proof lookup overrides the retry policy; the support query keeps the
            // request's default.
            rpcRequest.setRetryPolicy(new TimeoutRetryPolicy(10000, 15000, 0, 1.0F));
            rpcRequest.send();
        } else {
            respondSuccess(new ResponseData("error"));
        }

    }

    /**
     * Filled from the H5 payload and has no setters; a missing api value falls to the final else
     * and answers "error".
     */
    public class RequestData implements JSMessageHandler.RequestData {
        private String api;
        private String tradeNo;
        private String storeId;

        public String getApi() {
            return api;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public String getStoreId() {
            return storeId;
        }
    }

    /**
     * Single string returned to H5: the server's raw response, or "error".
     */
    public class ResponseData implements JSMessageHandler.ResponseData {
        private String result;

        public ResponseData(String result) {
            this.result = result;
        }
    }
}
