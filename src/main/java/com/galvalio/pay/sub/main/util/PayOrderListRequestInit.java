/*
 * Builds and sends F215 requests that read or change a payment-order setting. initF215 wraps the
 * business type, status and optional bank list in a RequestBuilder. queryPayOrderList and
 * setPayOrderList each send one through SdkPayMethodRequest and forward the result to an
 * ErrorToastRepository callback.
 */
package com.galvalio.pay.sub.main.util;

import com.dalvonor.kuaiqian.framework.business.repository.BaseResponse;
import com.dalvonor.kuaiqian.framework.business.repository.ErrorToastRepository;
import com.dalvonor.kuaiqian.module.pay.data.callback.SimplePayCallback;
import com.dalvonor.kuaiqian.module.pay.data.model.request.RequestBuilder;
import com.galvalio.pay.sub.main.model.ResponseF215;
import com.galvalio.pay.sub.main.request.SdkPayMethodRequest;

import java.io.Serializable;
import java.util.List;

public class PayOrderListRequestInit implements Serializable {

    public static String BUSINESS_TYPE_QUERY = "1";
    public static String BUSINESS_TYPE_SET = "2";
    //1=开通,0=关闭
    public static final String STATUS_SET_OPEN     = "1";
    public static final String STATUS_SET_CLOSE    = "0";

    /**
     * 参数初始化
     */

    public static RequestBuilder initF215(final String businessType, final String status, final List<ResponseF215.Bank> banks) {
        // The anonymous RequestBuilder captures the three arguments and adds them as extras in
        // prepare. businessType and status are added in every case, even when empty.
        RequestBuilder requestBuilder = new RequestBuilder("F215", ResponseF215.class) {
            @Override
            public void prepare() {
                putExtra("businessType", businessType);
                putExtra("status", status);
                // 只有在有银行卡列表的情况下才有这个参数
                if (null != banks && banks.size() > 0) {
                    putExtra("bankList", banks);
                }
            }
        };
        return requestBuilder;
    }

    /**
     * 查询当前设置
     * @param callback
     */

    public static void queryPayOrderList(final ErrorToastRepository<ResponseF215> callback) {
        // A query sends business type 1, an empty status and no bankList extra.
        RequestBuilder requestBuilder = initF215(BUSINESS_TYPE_QUERY, "",null);
        new SdkPayMethodRequest(requestBuilder, new SimplePayCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                // A success response of any other type reaches neither onSuccess nor onFailure of
                // the callback.
                if (response instanceof ResponseF215) {
                    callback.onSuccess(((ResponseF215) response));
                }
            }

            @Override
            public void onFailure(String errorCode, BaseResponse response ) {
                callback.onFailure(errorCode, response);
            }
        }).execute();
    }

    /**
     * 状态设置：0 —— 关闭  1 —— 开通 （并且可能有卡列表）
     * @param status
     * @param callback
     */

    public static void setPayOrderList(String status, final List<ResponseF215.Bank> bankList, final ErrorToastRepository<ResponseF215> callback) {

        // status is expected to be STATUS_SET_OPEN or STATUS_SET_CLOSE. A null or empty bankList
        // leaves the bankList extra out of the request.
        RequestBuilder requestBuilder = initF215(BUSINESS_TYPE_SET,status,bankList);
        new SdkPayMethodRequest(requestBuilder, new SimplePayCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response instanceof ResponseF215) {
                    callback.onSuccess(((ResponseF215) response));
                }
            }

            @Override
            public void onFailure(String errorCode, BaseResponse response ) {
                // Failures are passed through with their error code and response unchanged.
                callback.onFailure(errorCode, response);
            }
        }).execute();
    }
}
