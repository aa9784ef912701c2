package com.galvalio.o2o.business.home.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mirero.base.utils.GsonProvider;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 大牌商品列表Model
 */
public class BigBrandItemModel extends AbstractHomeListModel<BigBrandItemModel.Item> implements BaseModel, Serializable {

    @Override
    public Item parseItem(JsonObject jsonObject) {
        Gson gson = GsonProvider.getGson();
        return gson.fromJson(jsonObject, Item.class);
    }

    /**
     * 一件大牌商品
     */
    public static class Item extends IndexModel {
        private String id;
        private String brandId;
        private String title;
        private String pic;
        private String detailUrl;
        private String minPrice;
        private String oriPrice;
        private String promotionMinPrice;
        private int ruleNum;
        private List<String> promotionTags;
        /** 1 为热卖 */
        public int isHotSale;

        public String getId() {
            return id;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public String getPromotionMinPrice() {
            return promotionMinPrice;
        }

        public int getRuleNum() {
            return ruleNum;
        }

        public List<String> getPromotionTags() {
            return promotionTags;
        }
    }
}
