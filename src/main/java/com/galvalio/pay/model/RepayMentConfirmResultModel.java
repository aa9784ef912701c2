/*
 * Models the response of the bill or instalment repayment-confirmation call. data holds a
 * RepayMentData with the repayment serial number, principal, total, interest, fee, account amount
 * and the list of usable PayModel payment methods. All amounts are strings that no method parses
 * or checks, so callers must parse them before comparing or adding.
 */
package com.galvalio.pay.model;

import com.galvalio.pay.type.BankCardType;
import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 账单 分期 确认还款接口
 */
public class RepayMentConfirmResultModel extends BaseErrorModel {

    private RepayMentData data;

    public RepayMentData getData() {
        return data;
    }

    public void setData(RepayMentData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance holds a hidden reference to the enclosing
     * RepayMentConfirmResultModel. It must be built as outer.new RepayMentData(), and Java
     * serialization writes the outer object too.
     */
    public class RepayMentData implements BaseModel, Serializable {

        /**
         * 业务流水
         */
        private String repayNo;

        /**
         * 本金
         */
        private String baseAmt;
        /**
         * 总金额
         */
        private String totalAmt;
        /**
         * 所含的利息
         */
        private String interest;
        /**
         * 手续费
         */
        private String fee;
        /**
         * 账户金额
         */
        private String accountAmt;
        /**
         * 可用方式
         */
        private List<PayModel> payModeList;
        
        public String getRepayNo() {
			return repayNo;
		}

		public void setRepayNo(String repayNo) {
			this.repayNo = repayNo;
		}

		public String getBaseAmt() {
            return baseAmt;
        }

        public void setBaseAmt(String baseAmt) {
            this.baseAmt = baseAmt;
        }

        /**
         * Returns the stored string as is; nothing here checks it against baseAmt, interest and
         * fee.
         */
        public String getTotalAmt() {
            return totalAmt;
        }

        public void setTotalAmt(String totalAmt) {
            this.totalAmt = totalAmt;
        }

        public String getInterest() {
            return interest;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getAccountAmt() {
            return accountAmt;
        }

        public void setAccountAmt(String accountAmt) {
            this.accountAmt = accountAmt;
        }

        /**
         * Returns the list itself rather than a copy, so changes a caller makes are seen by this
         * object. The value is null until setPayModeList is called.
         */
        public List<PayModel> getPayModeList() {
            return payModeList;
        }

        public void setPayModeList(List<PayModel> payModeList) {
            this.payModeList = payModeList;
        }

    }

    /**
     * Declared at the outer level rather than inside RepayMentData, but still non-static. Each
     * PayModel therefore refers to a RepayMentConfirmResultModel and needs one in order to be
     * created.
     */
    public class PayModel implements BaseModel, Serializable {
        /**
         * 支付方式对应编码
         */
        private String payTypeCode1;
        /**
         * 支付方式对应编码
         */
        private String payTypeCode2;
        /**
         * 支付方式对应编码
         */
        private String payTypeCode3;
        /**
         * 支付方式名
         */
        private String payTypeName;
        /**
         * 支付方式类型
         */
        private BankCardType type;
        /**
         * 图片url
         */
        private String imgUrl;
        /**
         * bankId
         */
        private String bankId;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * Returns whatever BankCardType was stored by setType; the value is null until it is set.
         */
        public BankCardType getType() {
            return type;
        }

        public void setType(BankCardType type) {
            this.type = type;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }

        /**
         * The three codes are stored independently; nothing here relates one to another.
         */
        public String getPayTypeCode1() {
            return payTypeCode1;
        }

        public void setPayTypeCode1(String payTypeCode1) {
            this.payTypeCode1 = payTypeCode1;
        }

        public String getPayTypeCode2() {
            return payTypeCode2;
        }

        public void setPayTypeCode2(String payTypeCode2) {
            this.payTypeCode2 = payTypeCode2;
        }

        public String getPayTypeCode3() {
            return payTypeCode3;
        }

        public void setPayTypeCode3(String payTypeCode3) {
            this.payTypeCode3 = payTypeCode3;
        }

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

    }

}
