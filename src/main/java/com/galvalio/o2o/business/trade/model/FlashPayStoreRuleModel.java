/*
 * Read-only view of one store promotion rule, giving its id, icon type, icon title and maximum
 * reduction as text; callers can compare getPromotionIconType() with NO_PROMOTION_TYPE to separate
 * that special case.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class FlashPayStoreRuleModel implements BaseModel, Serializable {

    private int promotion_icon_type;
    private String promotion_max_minus;
    private String promotion_icon_title;
    private String id;
    //非优惠的特殊类型
    public static int NO_PROMOTION_TYPE = 10;
    
    public String getId() {
        return id;
    }

    public String getPromotionMaxMinus() {
        return promotion_max_minus;
    }

    public String getPromotionIconTitle() {
        return promotion_icon_title;
    }

    public int getPromotionIconType() {
        return promotion_icon_type;
    }


}
