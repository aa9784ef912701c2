/*
 * Bean for one promotion offer: two ids, a name, a discount amount, and integer fields for
 * selection, level, usability and type. Each field has exactly one getter and one setter, with no
 * checks, so any value is stored as given. Flags are plain ints rather than booleans, so callers
 * compare them with numbers.
 */
package com.galvalio.o2o.business.trade.model;

import java.io.Serializable;

/**
 * 促销信息Item
 */

public class DiscountPromotionItemModel implements Serializable {

    private int id; // 参与的活动Id
    private int activityId; // 优惠卡id
    private String promotionName;// 优惠信息名称
    private double promotionCash; // 优惠金额
    private int choiced; // 是否选中
    private int level; // 优惠等级
    private int allowUse;//是否可以使用 1 可以使用 0 不可以使用
    private int type;// 优惠类型

    /**
     * Class-level value 10 that is not tied to any instance. No method in this class compares type
     * against it.
     */
    public static int NO_PROMOTION_TYPE = 10;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionCash(double promotionCash) {
        this.promotionCash = promotionCash;
    }

    public double getPromotionCash() {
        return promotionCash;
    }

    public void setChoiced(int choiced) {
        this.choiced = choiced;
    }

    public int getChoiced() {
        return choiced;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public int getAllowUse() {
        return allowUse;
    }

    public void setAllowUse(int allowUse) {
        this.allowUse = allowUse;
    }

    public int getType() {
        return type;
    }

    public void setType(int pType) {
        this.type = pType;
    }

}
