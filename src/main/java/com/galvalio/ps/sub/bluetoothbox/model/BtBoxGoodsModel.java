/*
 * Response payload holding the store id, goods id, card type and card category strings for one
 * goods entry, with Data as the typed body of the Response. Each setter returns the same Data so
 * calls can be chained, as in new Data().setStoreId(s).setGoodsId(g).
 */
package com.galvalio.ps.sub.bluetoothbox.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class BtBoxGoodsModel extends Response<BtBoxGoodsModel.Data> {


    public static class Data implements BaseModel, Serializable {

        private String storeId;

        public String getStoreId() {
            return storeId;
        }

        public Data setStoreId(String storeId) {
            this.storeId = storeId;
            return this;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public Data setGoodsId(String goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public String getCardType() {
            return cardType;
        }

        public Data setCardType(String cardType) {
            this.cardType = cardType;
            return this;
        }

        public String getCardCategory() {
            return cardCategory;
        }

        public Data setCardCategory(String cardCategory) {
            this.cardCategory = cardCategory;
            return this;
        }

        /**
         * Declared after the accessors, which has no effect on behaviour; all three fields start
         * null until their setters are called.
         */
        private String goodsId;
        private String cardType;
        private String cardCategory;

    }
}
