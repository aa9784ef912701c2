/*
 * Holds one search hit as read-only data: identity and titles, category and store-category ids,
 * prices and scores, plaza and city, the store's position, images and a link. There are only
 * getters, so every value stays at its Java default (0, 0.0 or null) unless the private fields are
 * written directly, for example by Java deserialization, which Serializable allows.
 */
package com.galvalio.o2o.business.search.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so adding, removing or renaming any field changes the computed
 * one, and instances serialized before the change then fail to deserialize.
 */
public class AppSearchDataModel implements BaseModel, Serializable {

    /**
     * 基本信息的 Getter
     */
    public double getAverageScoreD() { return averageScore_d; }
    public long getCategoryId() { return category_id; }
    public String getCategoryName() { return category_name; }
    public long getCityId() { return city_id; }
    public String getComment1() { return comment1; }
    public double getComment_score() { return comment_score; }
    public String getIcon() { return icon; }
    public String getId() { return id; }
    /**
     * Returns the stored list itself: it is null when never filled, and any change a caller makes
     * to it is seen by every other holder of this object.
     */
    public List<String> getImgs() { return imgs; }
    public double getOriPrice() { return ori_price; }
    public int getPayType() { return pay_type; }
    public long getPlazaId() { return plaza_id; }
    public String getProductId() { return product_id; }
    public long getPubTime() { return pub_time; }
    public long getResourceId() { return resource_id; }
    public double getSalePrice() { return sale_price; }
    public String getStoreViewName() { return storeViewName; }
    /**
     * Like getImgs, the field is handed out directly, so the list can be null and is shared rather
     * than copied.
     */
    public List<String> getStoreBunkNoSs() { return storeBunkNo_ss; }
    public long getStoreCategoryId() { return store_category_id; }
    public String getStoreCategoryName() { return store_category_name; }
    public long getStoreId() { return store_id; }
    public long getStoreSubcategoryId() { return store_subcategory_id; }
    /**
     * Store position is two float coordinates plus an int level. store_z is an int here, while
     * AppSearchSfloorsModel keeps its level as a long, so matching a hit to a floor widens this
     * value.
     */
    public float getStoreX() { return store_x; }
    public float getStoreY() { return store_y; }
    public int getStoreZ() { return store_z; }
    public long getSubCategoryId() { return sub_category_id; }
    public String getSubCategoryName() { return sub_category_name; }
    public String getSubtitle() { return subtitle; }
    public long getTimeLength() { return time_length; }
    public String getTitle() { return title; }
    public String getTitle1() { return title1; }
    public String getTitle2() { return title2; }
    public String getTitle3() { return title3; }
    public String getTitleOriginal() { return title_original; }
    public int getType1() { return type1; }
    public String getUrl() { return url; }

    private double averageScore_d;
    private long category_id;
    private String category_name;
    private long city_id;
    private String comment1;
    private double comment_score;
    private String icon;
    private String id;
    private List<String> imgs;
    private double ori_price;
    private int pay_type;
    private long plaza_id;
    private String product_id;
    private long pub_time;
    private long resource_id;
    private long sale_num;
    private double sale_price;
    private String storeViewName;
    private List<String> storeBunkNo_ss;
    private long store_category_id;
    private String store_category_name;
    private long store_id;
    private long store_subcategory_id;
    private float store_x;
    private float store_y;
    private int store_z;
    private long sub_category_id;
    private String sub_category_name;
    private String subtitle;
    private long time_length;
    private String title;
    private String title1;
    private String title2;
    private String title3;
    private String title_original;
    private int type1;
    private String url;
}
