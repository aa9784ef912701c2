/*
 * Wraps a response listing supported citizen card types. Each item gives the card type, card
 * number, an opened value and its CardTypeData.
 */
package com.galvalio.ps.sub.busqrcode.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

/**
 * 查询支持的市民卡类型
 */
public class BusQrcodeSupportedModel extends Response<List<BusQrcodeSupportedModel.Data>> {

    public static class  Data implements Serializable{
        private String cardType;
        private String cardNo;
        /**
         * opened is an int, so a value that was never sent reads 0, the same as a sent 0.
         */
        private int opened;
        // 卡种类型数据
        private CardTypeData cardTypeData;

        public String getCardType() {
            return cardType;
        }

        public String getCardNo() {
            return cardNo;
        }

        public int getOpened() {
            return opened;
        }

        public CardTypeData getCardTypeData() {
            return cardTypeData;
        }
    }
}
