/*
 * Carries a response for a repayment confirmation: Data holds a repayment number, base amount,
 * total, interest, fee, available balance and a list of PayModel payment choices. Data has a
 * setter for every field, so callers can fill or adjust it, while PayModel is read-only except for
 * its BankCardType. PayModel is a non-static inner class, so each one is bound to an enclosing
 * RepaymentConfirmModel instance.
 */
package com.galvalio.pay.sub.kuaiyihua.model;

import com.galvalio.o2o.business.pay.type.BankCardType;
import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class RepaymentConfirmModel extends Response<RepaymentConfirmModel.Data> {

    /**
     * Static nested, so it can exist without an outer RepaymentConfirmModel, unlike PayModel.
     */
    public static class Data implements Serializable{
        private String repayNo;                    //还款单号
        private String baseAmt;                    //账本金
        /**
         * Amounts are text; the setters store whatever string they receive without checking its
         * format.
         */
        private String totalAmt;                  //总数
        private String interest;                    //期利息
        private String fee;                         //服务费
        private String accountAmt;                  //可用快易花余额
        /**
         * setPayModeList stores the given list itself, so later changes by the caller show here,
         * and the getter returns that same instance.
         */
        private List<PayModel> payModeList;      //可选支持银行卡列表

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

        public List<PayModel> getPayModeList() {
            return payModeList;
        }

        public void setPayModeList(List<PayModel> payModeList) {
            this.payModeList = payModeList;
        }
    }

    /**
     * Implements BaseModel, so each payment choice can be used where a BaseModel is expected; as
     * an inner class, serializing it also reaches the enclosing model.
     */
    public class PayModel implements BaseModel, Serializable {
        private String bankId;         //易宝银行卡的唯一标识
        private String payTypeName;    //支付方式名称
        private String payTypeCode1;   //支付类型代码
        private String payTypeCode2;   //明细代码
        private String payTypeCode3;   //二级明细代码
        private String imgUrl;         //图片地址
        /**
         * The only non-String field and the only one with a setter, so it can be assigned after
         * the other values are filled.
         */
        private BankCardType type;     //银行卡类型

        public String getPayTypeName() {
            return payTypeName;
        }

        public String getPayTypeCode1() {
            return payTypeCode1;
        }

        public String getPayTypeCode2() {
            return payTypeCode2;
        }

        public String getPayTypeCode3() {
            return payTypeCode3;
        }

        public BankCardType getType() {
            return type;
        }

        public String getBankId() {
            return bankId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setType(BankCardType type) {
            this.type = type;
        }


    }
}
