/*
 * Wraps the response for one transaction record's details. The payload carries order and payment
 * identifiers, the transaction code, name and status, card and line data, metro boarding and
 * alighting times and stations, int amounts, the payment method, the payee and a jump link. The
 * same Data type is the element type of the record list in BusQrcodeRecordListModel. All fields
 * are read through getters only.
 */
package com.galvalio.ps.sub.busqrcode.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 交易记录详情返回bean
 */
public class BusQrcodeRecordDetailModel extends Response<BusQrcodeRecordDetailModel.Data> {

    public static class Data implements BaseModel, Serializable{
        private String orderNo;
        private String txnCode;
        private String acFlag;
        private String cardNo;
        private String transStatus;
        private String transStatusName;
        private String line;
        private String logoURL;
        private String cardTypeNameSimple;
        private String downTime;

        // 额外扣款信息
        private String orderdesc;
        // 交易详情链接
        private String jumpURL;
        // 跳转模式标志
        private String jumpType;


        // 卡种类
        private String cardType;

        private String txnName;

        /**
         * acctDate and downTime are strings whose date format is not fixed here.
         */
        private String acctDate;

        private String transferId;

        private String payOrderNo;

        // 上车时间，只适用地铁
        private String upTime;

        // 上车站点 只适用地铁
        private String upStation;

        // 扣款金额(分)
        private int amount;

        // 支付方式描述
        private String payMethod;
        // 支付金额减去优惠后金额
        private int payAmount;

        // 优惠金额
        private int discountAmount;

        // 收款方
        private String payee;
        // 收款方账户
        private String payeeAccount;

        // 下车站点 只适用地铁
        private String downStation;

        public String getTransferId() {
            return transferId;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getTxnCode() {
            return txnCode;
        }

        public String getTxnName() {
            return txnName;
        }

        public String getAcFlag() {
            return acFlag;
        }

        public String getAcctDate() {
            return acctDate;
        }

        /**
         * amount, payAmount and discountAmount are int, so values that were never set read 0. Per
         * the field comments, payAmount is the charge less the discount; for example, amount 200
         * and discountAmount 50 would give payAmount 150. Nothing here computes or checks that
         * relation.
         */
        public int getAmount() {
            return amount;
        }

        public int getDiscountAmount() {
            return discountAmount;
        }

        public int getPayAmount() {
            return payAmount;
        }

        public String getTransStatus() {
            return transStatus;
        }

        public String getTransStatusName() {
            return transStatusName;
        }

        public String getPayMethod() {
            return payMethod;
        }


        public String getPayee() {
            return payee;
        }

        public String getPayeeAccount() {
            return payeeAccount;
        }

        public String getLine() {
            return line;
        }

        public String getLogoURL() {
            return logoURL;
        }

        public String getCardTypeNameSimple() {
            return cardTypeNameSimple;
        }

        public String getCardType() {
            return cardType;
        }

        public String getOrderdesc() {
            return orderdesc;
        }

        /**
         * upTime, upStation and downStation are described as metro-only, so for other records they
         * read as null when not sent.
         */
        public String getUpTime() {
            return upTime;
        }

        public String getDownTime() {
            return downTime;
        }

        public String getUpStation() {
            return upStation;
        }

        public String getDownStation() {
            return downStation;
        }

        public String getJumpType() {
            return jumpType;
        }

        public String getJumpURL() {
            return jumpURL;
        }

        /**
         * acTypeName, subject, cashierType, lineId and recordId are declared after their getters.
         * Field order in the class does not change how the getters resolve.
         */
        public String getAcTypeName() {
            return acTypeName;
        }


        // 支付模式简写
        private String acTypeName;

        public String getSubject() {
            return subject;
        }

        // 交易名称
        private String subject;


        public String getPayOrderNo() {
            return payOrderNo;
        }

        // 收银台类型
        private String cashierType;

        public String getCashierType() {
            return cashierType;
        }

        public String getLineId() {
            return lineId;
        }

        // line id
        private String lineId;
        /**
         * recordId has no stated format and reads null when not set.
         */
        private String recordId;

        public String getRecordId() {
            return recordId;
        }
    }
}
