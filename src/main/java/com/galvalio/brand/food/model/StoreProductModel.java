/*
 * Holds one product's picture url and title. It extends BaseErrorModel rather than implementing
 * BaseModel like the other models in this package.
 */
package com.galvalio.brand.food.model;

import com.mirero.base.http.model.BaseErrorModel;

public class StoreProductModel extends BaseErrorModel{


    /**
     图片url
     */
    private String icon;
    /**
     文字标题
     */
    private String title;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
