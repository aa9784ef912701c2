/*
 * Holds a member's bank card list: data is the list, and getBankCardCount reports its size,
 * treating a null list as empty. MyBankCard mirrors the card class in
 * MyBankListResultForRechargeModel without the limitBean field. Each is its own inner class, so a
 * card of one type cannot be passed where the other is expected.
 */
package com.galvalio.pay.model;

import com.galvalio.pay.type.BankCardType;
import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class MyBankListResultModel extends BaseErrorModel {

    private List<MyBankCard> data;

    public List<MyBankCard> getData() {
        return data;
    }

    /**
     * A null list gives 0 and a list of two cards gives 2. It does not throw when the list is
     * missing.
     */
    public int getBankCardCount() {
        if (getData() != null) {
            return getData().size();
        }
        return 0;
    }

    /**
     * MyBankCard is a non-static inner class, so instances need an enclosing
     * MyBankListResultModel. All its fields are public, so the getters and direct field access see
     * the same values.
     */
    public class MyBankCard implements BaseModel, Serializable {
        /**
         * Limits are primitive longs, 0 when unset, while their descriptions are kept as separate
         * strings.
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
         * type is null until assigned. setType lets callers attach it after the list is read.
         */
        public BankCardType type;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * imgUrl can be replaced through setImgUrl, so a caller can change the image string kept
         * for a card.
         */
        public String imgUrl;

        public BankCardType getType() {
            return type;
        }

        public void setType(BankCardType type) {
            this.type = type;
        }

        /**
         * setDefaultFlag allows the default mark to be changed locally.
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
