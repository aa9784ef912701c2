/*
 * Holds a one-yuan-buy entry's title, subtitle, picture and tag, all strings with getters only, so
 * an instance keeps the values it was loaded with.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class FoodOneYuanBuyModel implements BaseModel, Serializable {
    private String title;
    private String subTitle;
    private String pic;
    private String tag;

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTag() {
        return tag;
    }
}
