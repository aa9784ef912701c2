/*
 * Response carrying wallet transaction rows for the bill list, each Data holding order ids,
 * amount, type codes, status and request time. Unlike the detail model, every code here is a
 * String: PocketBillItemBinder parses transType with Integer.parseInt and compares busiType with
 * "1" and "2".
 */
package com.galvalio.pay.sub.pocketmoney.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包交易变动
 * <p/>
 */
public class PocketBillModel extends Response<List<PocketBillModel.Data>> {

    public static class Data implements BaseModel, Serializable {

        private String puid;//支付id
        private String outOrderNo;//支付渠道订单号
        private String ordeNo;//订单号
        private String applyAmount;
        /**
         * Must hold a decimal integer when the item binder binds it; parseInt throws on null or
         * non-numeric text, and the value minus one indexes the description array.
         */
        private String transType;//交易类型
        private String transTypeDesc;//交易描述
        private String busiType;//交易类型，1收入2支出
        private String orderStatus;//1:成功，2：失败，3：处理中
        private Long reqTime;//申请时间戳
        private String orgOrderNO;//退款订单号
        private String uid;

        public String getUid() {
            return uid;
        }

        public String getPuid() {
            return puid;
        }

        public String getOutOrderNo() {
            return outOrderNo;
        }

        public Long getReqTime() {
            return reqTime;
        }

        public String getOrdeNo() {
            return ordeNo;
        }

        public String getApplyAmount() {
            return applyAmount;
        }

        public String getTransType() {
            return transType;
        }

        public String getBusiType() {
            return busiType;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrgOrderNO() {
            return orgOrderNO;
        }

        public String getTransTypeDesc() {
            return transTypeDesc;
        }
    }
}
