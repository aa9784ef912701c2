/*
 * Converts one JSON object at a time into a FoodStoreShoppingModel.Item: parseItem reads the
 * object with the Gson returned by GsonProvider. Item exposes the store's name, picture, rating,
 * average price, distance, floor, category, products and detail link. Several of its getters have
 * names that differ from their fields, and storeId, type and id are public fields with no getter.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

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
public class FoodStoreShoppingModel extends AbstractHomeListModel<FoodStoreShoppingModel.Item> implements BaseModel, Serializable {

    @Override
    public Item parseItem(JsonObject obj) {
        Gson gson = GsonProvider.getGson();
        // gson is declared as Gson, so the instanceof test fails for every non-null value, and
        // parsing goes through NBSGsonInstrumentation.fromJson with the same Gson, JSON object and
        // target class.
        return (!(gson instanceof Gson) ? gson.fromJson(obj, Item.class)
                : NBSGsonInstrumentation.fromJson(gson, obj, Item.class));
    }

    /**
     * Item is a non-static inner class, so an instance made with new needs an enclosing
     * FoodStoreShoppingModel; its public fields can also be read and written directly.
     */
    public class Item extends IndexModel {

        public String storeId;
        public String title;
        public String pic;
        public String type;
        public String[] otherIcon;
        public String storeZ;
        public String storeScore;
        public String busiDistrictName;
        public String countyName;
        public String avgPrice;
        public String distance;
        public String bizCategory;
        public String storeTypeName; // 类型
        public String id;
        public List<FoodStoreProductModel> storeProduct;
        public String detailUrl;
        /**
         * top is the only private field here; it is an int that defaults to 0, and among the
         * class's own methods only setTop changes it.
         */
        private int top;

        /**
         * Returns title; in the same way getStorePic, getStoreFloor and getStoreType return pic,
         * storeZ and storeTypeName.
         */
        public String getStoreName() {
            return title;
        }

        public String[] getOtherIcon() {
            return otherIcon;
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

        public String getStorePic() {
            return pic;
        }

        public String getStoreFloor() {
            return storeZ;
        }

        public List<FoodStoreProductModel> getStoreProduct() {
            return storeProduct;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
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

        public String getCountyName() {
            return countyName;
        }
    }
}
