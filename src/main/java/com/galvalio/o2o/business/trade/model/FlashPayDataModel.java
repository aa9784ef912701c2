/*
 * One store entry in the flash-pay listing, carrying its category, city, brand, plaza, rating,
 * promotion rules and, when has_more_store is set, a titled list of further stores. No constructor
 * or setter here assigns the fields, so their values come from outside the class. The list getters
 * return the stored lists themselves, not copies.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class FlashPayDataModel implements BaseModel, Serializable {

    /**
     * Held as a double, unlike the long category id in FlashPayCatsModel.
     */
    private double category_id;
    private String category_name;
    private long city_id;
    private String city_name;
    private String brand_id;
    private String brand_name;
    /**
     * store_id is a long here but a String in FlashPayOtherStoreModel.
     */
    private long store_id;
    private String store_name;
    /**
     * Distance is kept as text; nothing here parses it into a number.
     */
    private String distance;
    private List<String> shopping_type;
    private String store_url;
    private double score;
    private List<FlashPayStoreRuleModel> store_rule;
    private boolean has_more_store;
    private String more_store_title;
    private List<FlashPayOtherStoreModel> more_store_list;
    private String store_logo;
    private long plaza_id;

    public double getCategoryId() {
        return category_id;
    }

    public String getCategoryName() {
        return category_name;
    }

    public long getCityId() {
        return city_id;
    }

    public String getCityName() {
        return city_name;
    }

    public String getBrandId() {
        return brand_id;
    }

    public long getStoreId() {
        return store_id;
    }

    public String getStoreName() {
        return store_name;
    }

    public List<String> getShoppingType() {
        return shopping_type;
    }

    public String getStoreUrl() {
        return store_url;
    }

    public String getStoreLogo() {
        return store_logo;
    }

    public double getScore() {
        return score;
    }

    public List<FlashPayStoreRuleModel> getStoreRule() {
        return store_rule;
    }

    public boolean isHasMoreStore() {
        return has_more_store;
    }

    public String getMoreStoreTitle() {
        return more_store_title;
    }

    public List<FlashPayOtherStoreModel> getMoreStoreList() {
        return more_store_list;
    }

    public String getDistance() {
        return distance;
    }

    public long getPlazaId() {
        return plaza_id;
    }

    public String getBrandName() {
        return brand_name;
    }
}
