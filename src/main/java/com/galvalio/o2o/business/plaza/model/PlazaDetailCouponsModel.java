/*
 * One coupon product as loaded, with snake_case fields exposed through camelCase getters. City
 * ids, plaza ids and business category ids are lists, so one coupon can apply to several of each.
 * Prices and the sale count are kept as strings, and no method here assigns any field.
 */
package com.galvalio.o2o.business.plaza.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class PlazaDetailCouponsModel implements BaseModel, Serializable {

    /**
     * A list rather than a single value, so getCityId returns every city the coupon covers.
     */
    private List<String> city_id;
    private String icon;
    private String resource_id;
    private String title;
    /**
     * The sale price and ori_price are strings, so a caller that compares or formats them must
     * parse them first.
     */
    private String sale_price;
    private String product_id;
    private String pay_type;
    private String sale_num;
    private String subtitle;
    private String category_id;
    private String store_name;
    /**
     * A list, like city_id, so one coupon can belong to several plazas.
     */
    private List<String> plaza_id;
    private List<String> biz_category_id_is;
    private String ori_price;

    public List<String> getCityId() {
        return city_id;
    }

    public String getIcon() {
        return icon;
    }

    public String getResourceId() {
        return resource_id;
    }

    public String getTitle() {
        return title;
    }

    public String getSalePrice() {
        return sale_price;
    }

    public String getProductId() {
        return product_id;
    }

    public String getPayType() {
        return pay_type;
    }

    public String getSaleNum() {
        return sale_num;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCategoryId() {
        return category_id;
    }

    public String getStoreName() {
        return store_name;
    }

    public List<String> getPlazaId() {
        return plaza_id;
    }

    public List<String> getBizCategoryIdIs() {
        return biz_category_id_is;
    }

    public String getOriPrice() {
        return ori_price;
    }
}
