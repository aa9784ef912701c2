/*
 * Typed response whose data is a list of bound bank cards, each entry holding holder, card number,
 * bank, limits and display fields; getBankCardCount sizes that list so the caller need not check
 * for null. Entries are an inner, non-static class, so each one is tied to an enclosing
 * MyBankListModel instance.
 */
package com.galvalio.o2o.business.pay.model;

import com.galvalio.o2o.business.pay.type.BankCardType;
import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class MyBankListModel extends Response<List<MyBankListModel.Data>> {

    /**
     * Returns 0 when data is null, so a missing list counts the same as an empty one; a list of
     * three cards gives 3.
     */
    public int getBankCardCount() {
        if (getData() != null) {
            return getData().size();
        }

        return 0;
    }

    public class Data implements BaseModel, Serializable {

        /**
         * The BankCardType supplies the card's bank id and background drawable, and is set apart
         * from the plain fields below.
         */
        public BankCardType type;
        public String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public BankCardType getType() {
            return type;
        }

        public void setType(BankCardType type) {
            this.type = type;
        }

        /**
         * The fields are public, so this setter and direct assignment to defaultFlag have the same
         * effect.
         */
        public void setDefaultFlag(int defaultFlag) {
            this.defaultFlag = defaultFlag;
        }

        public String memberId;
        public String memberName;
        public String bankCardNo;
        public String bankName;
        public String phone;
        /**
         * amountOrder and amountDay pair with amountOrderDesc and amountDayDesc below; amountMonth
         * has no text counterpart.
         */
        public long amountOrder;
        public long amountDay;
        public long amountMonth;
        public int cardType;   //卡种类
        public String remark;
        public String imageCode;
        public String cardId;  //银行卡ID
        public long createTime;//银行卡创建时间
        public int defaultFlag;
        public int bankId;   //银行ID


        public String amountOrderDesc; // 单笔限额描述
        public String amountDayDesc;// 单日限额描述

        public String getCardId() {
            return cardId;
        }

        public int getDefaultFlag() {
            return defaultFlag;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getBankName() {
            return bankName;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public int getCardType() {
            return cardType;
        }

        public int getBankId() {
            return bankId;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getPhone() {
            return phone;
        }

        public long getAmountOrder() {
            return amountOrder;
        }

        public long getAmountDay() {
            return amountDay;
        }

        public long getAmountMonth() {
            return amountMonth;
        }

        public String getRemark() {
            return remark;
        }

        public String getImageCode() {
            return imageCode;
        }

        public String getAmountOrderDesc() {
            return amountOrderDesc;
        }

        public String getAmountDayDesc() {
            return amountDayDesc;
        }
    }

}
