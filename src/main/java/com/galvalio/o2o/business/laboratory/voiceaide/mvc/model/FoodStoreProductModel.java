/*
 * Holds a product's icon and title as strings, on top of the error fields inherited from
 * BaseErrorModel.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.mirero.base.http.model.BaseErrorModel;

public class FoodStoreProductModel extends BaseErrorModel {

    private String icon;
    private String title;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

}
