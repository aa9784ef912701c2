/*
 * Response whose payload is a list of payment-option entries, each with card id, bank, type,
 * amount, image and flags. An order-level orderUseFlag sits beside the list. The flags are Strings
 * whose codes are listed in the existing comments; this class only stores and returns them.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

public class GalvalioPayOrderModel extends Response<List<GalvalioPayOrderModel.Data>> {

    /**
     * orderUseFlag lives on the response itself, not in Data, while each Data entry carries its
     * own useFlag with the same listed codes.
     */
    private String orderUseFlag; // 0:默认卡可使用, 1:默认卡不可使用, 且存在多张卡,提示所有卡不能使用, 2:默认卡不可使用, 但余额可使用,
                                 // 3:默认卡不可使用, 但云闪付可使用

    public static class Data implements Serializable {

        private String title;
        private String cardId;
        private String sequence;
        private String bankId;
        private String cardType;
        private String desc;
        private String imgUrl;
        private String payType;
        private String amount;
        private String useFlag;
        private String searchStatus; // 2:快捷支付不可用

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

        public String getAmount() {
            return amount;
        }

        public String getUseFlag() {    // 0:默认卡可使用, 1:默认卡不可使用, 且存在多张卡,提示所有卡不能使用, 2:默认卡不可使用, 但余额可使用, 3:默认卡不可使用, 但云闪付可使用
            return useFlag;
        }

        public String getSearchStatus() { // 2:快捷支付不可用
            return searchStatus;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * sequence is the only entry field with a setter; every other field is read-only here.
         */
        public void setSequence(String sequence) {
            this.sequence = sequence;
        }
    }

    public String getOrderUseFlag() {
        return orderUseFlag;
    }
}
