/*
 * Wraps a response whose payload is a list of entries. Each entry pairs a Card, holding its number
 * and status, with the card's CardTypeData and a default-card flag string.
 */
package com.galvalio.ps.sub.busqrcode.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

/**
 * 查询默认卡信息
 */

public class BusQrcodeDefaultCardModel extends Response<List<BusQrcodeDefaultCardModel.Data>> {

    public static class Data implements Serializable {

        // 卡信息内部类
        private Card card;

        // 卡种信息
        private CardTypeData cardTypeData;

        // 默认卡flag
        private String defaultFlag;

        public String getDefaultFlag() {
            return defaultFlag;
        }

        public Card getCard() {
            return card;
        }

        public CardTypeData getCardTypeData() {
            return cardTypeData;
        }
    }

    /**
     * Static nested class, so it can be created without an enclosing response instance; it holds
     * only the card number and status.
     */
    public static class Card implements Serializable {

        // 默认卡卡号
        private String cardNo;

        // 默认卡状态
        private String cardStatus;

        public String getCardNo() {
            return cardNo;
        }

        public String getCardStatus() {
            return cardStatus;
        }
    }

}
