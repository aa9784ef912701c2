/*
 * Holds the payment options for an order as a list of Data entries. Each entry has a title, card
 * and bank ids, a pay type code, a sequence, an image, a card type, an amount, a use flag, a
 * verification-code status and a label. All values are strings, compared by the caller against the
 * codes noted on the fields.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class GalvalioPayOrderModel extends BaseErrorModel implements Serializable {

    private List<Data> data;

    /**
     * Returned as stored, so it may be null or empty.
     */
    public List<Data> getData() {
        return data;
    }

    /**
     * Replaces the whole list reference; entries are not copied.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be created without an outer instance.
     */
    public static class Data implements Serializable {
        private String title; // 交易单标题
        private String cardId; // 卡ID
        private String bankId; // 开户行ID
        //"2"账户 "1"卡券 "3"乐嗒嗒 "5"验证码 "101"输入密码 "102"动态密码 "41"网银 "49"账户合并 "51"代金券 
        private String payType; // 支付类型
        private String sequence; // 支付顺序
        private String imgUrl; // 图片地址
        private String cardType; // 卡状态
        // 应付金额
        private String amount;
        private String useFlag; // 可使用标志
        //"01"或者不传表示无需验证码，"02"表示需要验证码
        private String searchStatus;

        private String desc; // 支付标签

        public String getTitle() {
            return title;
        }

        public String getCardId() {
            return cardId;
        }

        public String getBankId() {
            return bankId;
        }

        public String getPayType() {
            return payType;
        }

        public String getSequence() {
            return sequence;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getCardType() {
            return cardType;
        }

        /**
         * The amount is text, so the caller parses it before any arithmetic.
         */
        public String getAmount() {
            return amount;
        }

        public String getUseFlag() {
            return useFlag;
        }

        public String getSearchStatus() {
            return searchStatus;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * sequence is the only field with a setter, so it is the only value callers can change
         * after the entry is built.
         */
        public void setSequence(String sequence) {
            this.sequence = sequence;
        }


    }
}
