/*
 * Read-only, Serializable description of one cross-store promotion: texts, ids, tags, a discount
 * amount, a validity date and whether its condition is met. No setters are declared, so the fields
 * are filled only by code outside these methods, such as deserialization.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class CartAcrossStorePromotion implements BaseModel, Serializable {

    private String activityDesc;

    private String activityTitle;

    private String discountAmount;

    /**
     * The only non-String field; false until set.
     */
    private boolean matchedCondition;

    private String present;

    private String promotionId;

    private String promotionStep;

    private String promotionTag;

    private String promotionTarget;

    private String promotionTagMsg;

    private String promotionTips;

    private String promotionShow;

    private String validDate;

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    /**
     * Kept as a String; callers must parse it for arithmetic.
     */
    public String getDiscountAmount() {
        return discountAmount;
    }

    public boolean isMatchedCondition() {
        return matchedCondition;
    }

    public String getPresent() {
        return present;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getPromotionStep() {
        return promotionStep;
    }

    public String getPromotionTag() {
        return promotionTag;
    }

    public String getPromotionTarget() {
        return promotionTarget;
    }

    public String getPromotionTagMsg() {
        return promotionTagMsg;
    }

    public String getPromotionTips() {
        return promotionTips;
    }

    public String getPromotionShow() {
        return promotionShow;
    }

    public String getValidDate() {
        return validDate;
    }
}
