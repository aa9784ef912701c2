/*
 * Holds a member's bank card list for top-up: data is the list, and getBankCardCount turns a
 * missing list into zero. Each MyBankCard carries limits, identifiers and display strings. type,
 * imgUrl and defaultFlag have setters, and limitBean is a public field, so callers can attach
 * local values to each card. The card class matches the one in MyBankListResultModel except for
 * limitBean.
 */
package com.galvalio.pay.model;

import com.galvalio.pay.type.BankCardType;
import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class MyBankListResultForRechargeModel extends BaseErrorModel {

    private List<MyBankCard> data;

    public List<MyBankCard> getData() {
        return data;
    }

    /**
     * Returns 0 when data is null, so callers need no null check. An empty list also gives 0, and
     * a list of three cards gives 3.
     */
    public int getBankCardCount() {
        if (getData() != null) {
            return getData().size();
        }
        return 0;
    }

    /**
     * MyBankCard is a non-static inner class and needs an enclosing instance. Its fields are
     * public, so they can be read or written without the getters, and both routes see the same
     * values.
     */
    public class MyBankCard implements BaseModel, Serializable {
        /**
         * The three limits are longs, so they default to 0 when unset. amountOrderDesc and
         * amountDayDesc hold their descriptions separately.
         */
        public long amountMonth;
        public long amountDay;
        public long amountOrder;
        public String remark;
        public String cardId;
        public int cardType;
        public int bankId;
        public long createTime;
        public String memberId;
        public String bankCardNo;
        public String bankName;
        public String phone;
        //是否是默认卡
        public int defaultFlag;
        public String memberName;
        public String imageCode;
        //单笔限额描述
        public String amountOrderDesc;
        //每日累计限额描述
        public String amountDayDesc;

        /**
         * type and limitBean are object fields, so they are null unless assigned. setType changes
         * type after the card is built.
         */
        public BankCardType type;

        /**
         * limitBean has no accessor methods and is reached only through the public field.
         */
        public RechargeBankLimitBean limitBean;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * imgUrl is declared after its accessors, which Java allows, since field order does not
         * affect method access.
         */
        public String imgUrl;

        public BankCardType getType() {
            return type;
        }

        public void setType(BankCardType type) {
            this.type = type;
        }

        /**
         * setDefaultFlag lets a caller change which card is marked as default without reloading
         * the list.
         */
        public void setDefaultFlag(int defaultFlag) {
            this.defaultFlag = defaultFlag;
        }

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
