/*
 * Read-only serializable detail of one balance bill order. It holds ids, the applied amount, type
 * and status codes, the request time, call ids, and the list of PocketBillAccountOrderModel
 * entries under it. PocketBillDetailResultModel returns these as its data list. Its numeric fields
 * are primitives, so a missing value reads back as 0, not null.
 */
package com.galvalio.pay.model;

import com.mirero.model.DataModel;

import java.io.Serializable;
import java.util.List;

public class PocketBillDetailDataModel implements DataModel, Serializable {

    private String puid;
    // 订单号
    private String ordeNo;
    //申请金额
    private int applyAmount;
    // 交易类型  1:出款  2:入款
    private int transType;
    // 业务类型
    private int busiType;
    //订单状态
    private int orderStatus;

    // 原单据编号
    private String orgOrderNO;

    private String outOrderNo;
    private long reqTime;
    private String callId;
    private String subCallId;

    public String getPuid() {
        return puid;
    }

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public String getCallId() {
        return callId;
    }

    public String getSubCallId() {
        return subCallId;
    }

    public long getReqTime() {
        return reqTime;
    }

    // 账目明细列表
    private List<PocketBillAccountOrderModel> accountOrderVos;

    public String getOrdeNo() {
        return ordeNo;
    }

    /**
     * A missing applyAmount reads 0, so a zero amount cannot be told apart from an absent one.
     */
    public int getApplyAmount() {
        return applyAmount;
    }

    public int getTransType() {
        return transType;
    }

    public int getBusiType() {
        return busiType;
    }

    /**
     * The order status is a raw int code; no status values are defined or checked here.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrgOrderNO() {
        return orgOrderNO;
    }

    /**
     * Returns the list reference itself, or null when absent; each entry is one account movement
     * with its own amount and type.
     */
    public List<PocketBillAccountOrderModel> getAccountOrderVos() {
        return accountOrderVos;
    }
}
