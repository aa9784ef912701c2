/*
 * Types the shared Response with a Data that holds a list of Recharge records. The list and every
 * Recharge field are private with no setter, and Recharge declares no accessors at all. The list
 * field shares the name reChargelist with the one in the recharge bank card model, but its
 * elements are Recharge, not ZhongyinTongPayType.
 */
package com.galvalio.pay.sub.zhongyintong.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

public class ZhongyinTongCardRechargeModel extends Response<ZhongyinTongCardRechargeModel.Data> {

    public static class Data implements Serializable {
        private List<Recharge> reChargelist;

        public List<Recharge> getReChargelist() {
            return reChargelist;
        }
    }

    public static class Recharge implements Serializable {
        private String merchantCode;
        private String memberCode;
        private String tradeId;
        private String payAmount;
        private String payStatus;
        private String outTradeNo;
        private String currencyCode;
        private String authCode;
        private String txnEndTime;
        private String channelType;
        private String rtmsValidateElement;
        private String billOrderNo;
        private String equityAmount;
        private String orderStatus;
        private String pageUrl;
    }
}
