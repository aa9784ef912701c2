/*
 * Holds one food entry's data as strings, with read-only getters and a child view type fixed at 0.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ChildModel;

public class DialogFoodItemModel extends ChildModel {
    /**
     * Nothing in this class assigns these fields, so each getter returns null unless a value is
     * set from outside this class's own methods.
     */
    private String productId;
    private String productName;
    private String productPic;
    private String productPrice;
    private String applyNum;
    private String productSubName;
    private String trialUrl;

    /**
     * Returns 0 whatever the field values are.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    public String getApplyNum() {
        return applyNum;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductSubName() {
        return productSubName;
    }

    public String getTrialUrl() {
        return trialUrl;
    }
}
