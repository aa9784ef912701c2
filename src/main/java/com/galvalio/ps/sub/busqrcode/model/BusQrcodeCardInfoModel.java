/*
 * Wraps a response whose payload describes one citizen card account: status, balance, points, card
 * type and number, its CardTypeData, and several display texts and links. The same Data type is
 * the element type of the list payload in BusQrcodeCardListModel. Every field except isCurrentCard
 * has only a getter, so isCurrentCard is the one value these methods let callers change.
 */
package com.galvalio.ps.sub.busqrcode.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 查询市民卡账户信息返回bean
 */

public class BusQrcodeCardInfoModel extends Response<BusQrcodeCardInfoModel.Data> {

    public static class Data implements BaseModel, Serializable {
        // 卡状态
        private String cardStatus;
        // 余额 （单位分）
        private String balance;
        // 积分
        private String number;
        // 卡种name
        private String cardTypeName;
        // 卡种信息
        private CardTypeData cardTypeData;
        // 账户是否需要更换卡号
       private String numAcctSupport;
        // 卡号
        private String cardNo;
        // 卡种类
        private String cardType;

        private String defaultCard;
        private String couponText;
        private String ffanUrl;
        private String ffanText;
        private String isHandler;

        // 用于控制是否显示对号
        private boolean isCurrentCard;
        
        /**
         * The balance is a string in fen, so it must be parsed before arithmetic: "1050" is 1050
         * fen, or 10.50 yuan. It is null when not set.
         */
        public String getBalance() {
            return balance;
        }

        public String getNumber() {
            return number;
        }

        public String getCardStatus() {
            return cardStatus;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }

        public CardTypeData getCardTypeData() {
            return cardTypeData;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCardType() {
            return cardType;
        }

        public String getNumAcctSupport() {
            return numAcctSupport;
        }

        public String getDefaultCard() {
            return defaultCard;
        }

        public String getCouponText() {
            return couponText;
        }

        public String getFfanUrl() {
            return ffanUrl;
        }

        public String getFfanText() {
            return ffanText;
        }

        public String getIsHandler() {
            return isHandler;
        }

        public boolean isCurrentCard() {
            return isCurrentCard;
        }

        /**
         * Defaults to false and is changed only through this setter, so marking one card does not
         * clear the mark on any other card.
         */
        public void setCurrentCard(boolean currentCard) {
            isCurrentCard = currentCard;
        }
    }
}
