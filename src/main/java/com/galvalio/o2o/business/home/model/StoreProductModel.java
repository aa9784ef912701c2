/*
 * Holds a product title and icon that are read-only from outside, plus the error fields inherited
 * from BaseErrorModel.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;

public class StoreProductModel extends BaseErrorModel {
    private String title;
    private String icon;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

}
