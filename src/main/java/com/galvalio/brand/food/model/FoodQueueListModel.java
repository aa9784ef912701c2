/*
 * Turns JSON objects into store entries for a list model built on AbstractHomeListModel: parseItem
 * maps one JsonObject to an Item using the shared Gson from GsonProvider. Item exposes public
 * fields, so Gson and other code can read or write them directly. Its getters often rename them;
 * for example getStoreName returns title and getStoreFloor returns storeZ. top is the only private
 * field, so it changes only through setTop or deserialization.
 */
package com.galvalio.brand.food.model;

import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.IndexModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.GsonProvider;

import java.io.Serializable;
import java.util.List;

@NBSInstrumented
public class FoodQueueListModel extends AbstractHomeListModel<FoodQueueListModel.Item> implements BaseModel, Serializable {
    /**
     * Each call returns a new Item. JSON keys must match Item's field names, since no field here
     * carries a naming annotation.
     */
    @Override
    public Item parseItem(JsonObject json) {
        Gson gson = GsonProvider.getGson();
        // For any non-null Gson the instanceof test holds, so parsing goes through
        // NBSGsonInstrumentation.fromJson with the same Gson, JSON object and target class.
        Item item = !(gson instanceof Gson) ? gson.fromJson(json, Item.class)
                : NBSGsonInstrumentation.fromJson(gson, json, Item.class);
        return item;
    }

    /**
     * Item is an inner class, not a static one. Values such as num, waitcount, distance, avgPrice
     * and storeScore are strings, so callers must parse them before doing arithmetic.
     */
    public class Item extends IndexModel {
        public String id;
        public String plazaId;
        public String title;
        public String type;
        public String bizCategory;
        public String num;
        public String storeZ;
        /**
         * storeIcon and storeProduct are lists that stay null when the JSON has no matching key.
         */
        public List<String> storeIcon;
        public String storeId;
        public String shopstatus;
        public String categoryName;
        public String busiDistrictName;
        public String storeTypeName;
        public String distance;
        public String avgPrice;
        public String status;
        public List<StoreProductModel> storeProduct;
        public String pic;
        public String storeScore;
        public String qname;
        public String shopdetailurl;
        public String waitcount;
        /**
         * top is the only private field; it reads 0 unless the JSON or setTop supplies a value.
         */
        private int top;

        public String getNum() {
            return num;
        }

        public String getQname() {
            return qname;
        }

        public String getStoreName() {
            return title;

        }

        public List<String> getStoreIcon() {
            return storeIcon;
        }

        public String getStoreScore() {
            return storeScore;
        }

        public String getAvgPrice() {
            return avgPrice;
        }

        public String getDistance() {
            return distance;
        }

        public String getStoreType() {
            return storeTypeName;
        }

        public String getBizCategory() {
            return bizCategory;
        }

        public void setBizCategory(String bizCategory) {
            this.bizCategory = bizCategory;
        }

        /**
         * getStorePic returns the pic field, and getStoreType returns storeTypeName.
         */
        public String getStorePic() {
            return pic;
        }

        public String getStoreFloor() {
            return storeZ;
        }

        public List<StoreProductModel> getStoreProduct() {
            return storeProduct;
        }

        /**
         * getDetailUrl and setDetailUrl read and write the shopdetailurl field under a different
         * name.
         */
        public String getDetailUrl() {
            return shopdetailurl;
        }

        public void setDetailUrl(String shopdetailurl) {
            this.shopdetailurl = shopdetailurl;
        }

        public String getShopstatus() {
            return shopstatus;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public String getBusiDistrictName() {
            return busiDistrictName;
        }

        public String getId() {
            return id;
        }

        public String getPlazaId() {
            return plazaId;
        }

        public String getStatus() {
            return status;
        }

        public String getWaitcount() {
            return waitcount;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
