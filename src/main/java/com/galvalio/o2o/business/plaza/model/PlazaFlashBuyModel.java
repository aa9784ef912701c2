package com.galvalio.o2o.business.plaza.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the plaza flash-sale goods list, with the list's filter options.
 */
public class PlazaFlashBuyModel extends AbstractPlazaUniversalModel {

    private PlazaFlashBuyData data;

    @Override
    public PlazaFlashBuyData getData() {
        return data;
    }

    public static class PlazaFlashBuyData extends AbstractPlazaUniversalModel.AbstractData {

        private List<FlashBuyItem> list;

        public List<FlashBuyItem> getList() {
            return list;
        }

        /**
         * One flash-sale goods. price and oriPrice are decimal strings; the time stamps are in
         * milliseconds. index (the row position as text) is set by the list.
         */
        public static class FlashBuyItem implements BaseModel, Serializable {
            private String id;
            private String title;
            private String subtitle;
            private String pic;
            private String price;
            private String oriPrice;
            private long startTimeStamp;
            private long endTimeStamp;
            private int stockNum;
            private int lockNum;
            private int subTotal;
            private String detailUrl;
            private String promotionCode;

            public String index;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getPic() {
                return pic;
            }

            public String getPrice() {
                return price;
            }

            public String getOriPrice() {
                return oriPrice;
            }

            public long getStartTimeStamp() {
                return startTimeStamp;
            }

            public long getEndTimeStamp() {
                return endTimeStamp;
            }

            public int getStockNum() {
                return stockNum;
            }

            public int getLockNum() {
                return lockNum;
            }

            public int getSubTotal() {
                return subTotal;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public String getPromotionCode() {
                return promotionCode;
            }
        }
    }
}
