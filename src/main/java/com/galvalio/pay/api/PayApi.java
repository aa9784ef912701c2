package com.galvalio.pay.api;

import com.galvalio.pay.model.CitizenCardListModel;
import com.galvalio.pay.model.KuaiyihuaRepaymentRecordResultModel;
import com.galvalio.pay.model.MyRedEnvelopModel;
import com.galvalio.pay.model.MyTradeRecordListResultModel;
import com.galvalio.pay.model.PocketBillResultModel;
import com.galvalio.pay.model.PointModel;
import com.galvalio.pay.model.RepaymentModel;
import com.galvalio.pay.model.SimCardHistoryResultModel;
import com.galvalio.pay.model.ZhongyinTongTradeConsumptionModel;
import com.galvalio.pay.request.CitizenCardListRequest;
import com.galvalio.pay.request.PocketBillListRequest;
import com.galvalio.pay.request.PointListRequest;
import com.galvalio.pay.request.RedEnvelopListRequest;
import com.galvalio.pay.request.RepaymentListRequest;
import com.galvalio.pay.request.RepaymentRecordRequest;
import com.galvalio.pay.request.SimCardHistoryRequest;
import com.galvalio.pay.request.TradeListRequest;
import com.galvalio.pay.request.TradeRecordListRequest;
import com.mirero.rpc.http.callback.HttpResponse;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Blocking calls for the pay list pages. Each one sends its request and waits for the server's
 * answer, so it must run off the main thread (the list loaders call it from their worker).
 * Returns null when there is no answer.
 */
public class PayApi {

    private PayApi() {
    }

    private static <T> T fetch(GsonRequestBuilder<T> request) {
        HttpResponse<T> response = request.build().executeSync();
        return response == null ? null : response.getData();
    }

    public static CitizenCardListModel getCitizenCardList(String source, String token) {
        return fetch(new CitizenCardListRequest(source, token));
    }

    public static MyTradeRecordListResultModel getTradeRecordList(int offset, int limit) {
        return fetch(new TradeRecordListRequest().setOffset(offset).setLimit(limit));
    }

    public static KuaiyihuaRepaymentRecordResultModel getRepaymentRecords(int lastRowNum, int pageSize) {
        return fetch(new RepaymentRecordRequest().setLastRowNum(lastRowNum).setPageSize(pageSize));
    }

    /**
     * @param page page number, from 1
     */
    public static PointModel getPointList(int page) {
        return fetch(new PointListRequest().setPages(page));
    }

    public static SimCardHistoryResultModel getSimCardHistory(String token) {
        return fetch(new SimCardHistoryRequest().setToken(token));
    }

    public static RepaymentModel queryRepayments(String pageSize, String limitType, String lastRowNum) {
        return fetch(new RepaymentListRequest().setPageSize(pageSize).setLimitType(limitType).setLastRowNum(lastRowNum));
    }

    public static PocketBillResultModel getPocketBills(String accountNo, int page, int pageSize) {
        return fetch(new PocketBillListRequest().setAccountNo(accountNo).setPage(page).setPageSize(pageSize));
    }

    public static ZhongyinTongTradeConsumptionModel queryTradeList(String pageSize, String pageCurr) {
        return fetch(new TradeListRequest().setPageSize(pageSize).setPageCurr(pageCurr));
    }

    /**
     * @param status the envelope status, or Integer.MIN_VALUE for all
     */
    public static MyRedEnvelopModel getRedEnvelopList(int limit, int offset, String filter, int status,
            String payAmount, String orderNo) {
        return fetch(new RedEnvelopListRequest().setLimit(limit).setOffset(offset).setFilter(filter)
                .setStatus(status == Integer.MIN_VALUE ? null : status).setPayAmount(payAmount).setOrderNo(orderNo));
    }

    /**
     * The envelopes usable for paying payAmount.
     */
    public static MyRedEnvelopModel getPayableRedEnvelopList(int limit, int offset, String filter, int status,
            String payAmount, String orderNo) {
        return getRedEnvelopList(limit, offset, filter, status, payAmount, orderNo);
    }
}
