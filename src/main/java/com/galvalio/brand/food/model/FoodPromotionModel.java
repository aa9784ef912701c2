/*
 * Holds one promotion entry's title, subtitle, picture and tag; unlike the similar models here,
 * tag is an int, so an unfilled tag reads 0 rather than null.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class FoodPromotionModel implements BaseModel, Serializable {

    private String title;
    private String subTitle;
    private int tag;
    private String pic;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getTag() {
        return tag;
    }

    public String getPic() {
        return pic;
    }
}
