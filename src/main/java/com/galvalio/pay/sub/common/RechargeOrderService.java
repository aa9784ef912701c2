package com.galvalio.pay.sub.common;

import com.galvalio.pay.model.SimCardJudgeModel;
import com.galvalio.pay.sub.card.model.PendingOrderModel;
import com.galvalio.pay.sub.card.model.RechargeOrderDetailModel;
import com.galvalio.pay.sub.card.model.RechargeRecordModel;

/**
 * Blocking queries of the card recharge orders. They wait for the server, so call them off the
 * main thread; each returns null when there is no response.
 */
public class RechargeOrderService {

    private RechargeOrderService() {
    }

    /**
     * One page of recharge records.
     */
    public static RechargeRecordModel getRechargeRecords(int pageIndex, int pageSize) {
        return new RechargeRecordListRequest().setPageIndex(pageIndex).setPageSize(pageSize).execute();
    }

    /**
     * One recharge order by its number; indexType names the kind of number (empty for the order
     * number).
     */
    public static RechargeOrderDetailModel getOrderDetail(String orderNo, String indexType) {
        return new RechargeOrderDetailRequest().setIndexNo(orderNo).setIndexType(indexType).execute();
    }

    /**
     * The paid order of the card type not yet written to a card; cardCategory "1" bus card, "2"
     * SIM card.
     */
    public static PendingOrderModel getPendingOrder(String cardType, String cardCategory) {
        return new PendingOrderRequest().setCardType(cardType).setCardCategory(cardCategory).execute();
    }

    /**
     * Whether the SIM card of the phone number supports the bus card.
     */
    public static SimCardJudgeModel judgeSimCard(String simCardNo) {
        return new SimCardJudgeRequest().setSimCardNo(simCardNo).execute();
    }
}
