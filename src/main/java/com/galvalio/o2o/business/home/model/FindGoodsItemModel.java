package com.galvalio.o2o.business.home.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mirero.base.utils.GsonProvider;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 发现好货：限时抢购商品列表Model
 */
public class FindGoodsItemModel extends AbstractHomeListModel<FindGoodsItemModel.Item> implements BaseModel, Serializable {

    @Override
    public Item parseItem(JsonObject jsonObject) {
        Gson gson = GsonProvider.getGson();
        return gson.fromJson(jsonObject, Item.class);
    }

    public class Item extends IndexModel {
        private String id;
        private String title;
        private String pic;
        private String price;
        private String oriPrice;
        private String plazaName;
        private String distance;
        private String detailUrl;
        private String promotionCode;
        private long startTimeStamp;
        private long endTimeStamp;
        private int stockNum;
        private int lockNum;
        private int subTotal;
        /**
         * Set on the extra cell added after the list that opens the full list.
         */
        public transient boolean moreFlag;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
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

        public String getPlazaName() {
            return plazaName;
        }

        public String getDistance() {
            return distance;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public String getPromotionCode() {
            return promotionCode;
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
    }
}
