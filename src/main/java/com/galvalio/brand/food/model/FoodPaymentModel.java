/*
 * Holds one entry's display text: title, subtitle, picture, tag, address and info, all strings
 * with getters only; FoodKeyWordSearchModel uses this type for both its payList and its queueList.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class FoodPaymentModel implements BaseModel, Serializable {
    private String title;
    private String subTitle;
    private String pic;
    private String tag;
    private String address;
    private String info;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTag() {
        return tag;
    }

    public String getAddress() {
        return address;
    }

    public String getInfo() {
        return info;
    }
}
