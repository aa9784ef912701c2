package com.galvalio.o2o.business.home.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mirero.base.utils.GsonProvider;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 发现优惠：优惠券列表Model
 */
public class CouponItemModel extends AbstractHomeListModel<CouponItemModel.Item> implements BaseModel, Serializable {

    @Override
    public Item parseItem(JsonObject jsonObject) {
        Gson gson = GsonProvider.getGson();
        return gson.fromJson(jsonObject, Item.class);
    }

    public class Item extends IndexModel {
        private String id;
        private String type;
        private String title;
        private String subtitle;
        private String pic;
        private String price;
        private String oriPrice;
        private String distance;
        private String detailUrl;
        private String brandName;
        private String plazaName;
        private String storeZ;
        private String storeBunkNo;
        private int soldNum;
        private int leftNum;
        private long endTimeStamp;
        private List<String> couponLabel;
        /**
         * Set by lists on their last item to hide its bottom divider.
         */
        public transient boolean hideSeprator;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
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

        public String getDistance() {
            return distance;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getPlazaName() {
            return plazaName;
        }

        public String getStoreZ() {
            return storeZ;
        }

        public String getStoreBunkNo() {
            return storeBunkNo;
        }

        public int getSoldNum() {
            return soldNum;
        }

        public int getLeftNum() {
            return leftNum;
        }

        public long getEndTimeStamp() {
            return endTimeStamp;
        }

        public List<String> getCouponLabel() {
            return couponLabel;
        }
    }
}
