/*
 * Parses store entries for a home list. parseItem turns each JSON object into an Item, the display
 * model for one store with its rating, price, distance, location names, icons and products. The
 * generic parent takes Item as its element type, so this class supplies only the per-item parsing.
 * Parsing uses the shared Gson instance from GsonProvider.
 */
package com.galvalio.o2o.business.home.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 商城Model
 *
 */
@NBSInstrumented
public class StoreShoppingModel extends AbstractHomeListModel<StoreShoppingModel.Item> implements BaseModel, Serializable {

    /**
     * For any non-null Gson the instanceof test is true, so the negated condition is false and
     * NBSGsonInstrumentation.fromJson does the parse; the plain fromJson branch is reached only
     * when getGson returns null.
     */
    @Override
    public Item parseItem(JsonObject jsonObject) {
        Gson gson = GsonProvider.getGson();
        return (!(gson instanceof Gson) ? gson.fromJson(jsonObject, Item.class)
                : NBSGsonInstrumentation.fromJson(gson, jsonObject, Item.class));
    }


    /**
     * A non-static inner class, so each instance refers to an enclosing StoreShoppingModel;
     * several getters return fields under other names, such as getStoreName for title and
     * getStoreFloor for storeZ.
     */
    public class Item extends IndexModel {
        public String storeZ;
        public String pic;
        public String title;
        public String storeScore;
        public String distance;
        public String avgPrice;
        public String storeTypeName;
        public String[] otherIcon;
        public List<StoreProductModel> storeProduct;
        public String detailUrl;
        public String type;
        public String id;
        public String storeId;
        /**
         * The only private data field in Item, read and written through getTop and setTop.
         */
        private int top;
        public String busiDistrictName;//商地名称
        public String countyName;//行政区
        public String bizCategory;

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

        public List<StoreProductModel> getStoreProduct() {
            return storeProduct;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String url) {
            this.detailUrl = url;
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
