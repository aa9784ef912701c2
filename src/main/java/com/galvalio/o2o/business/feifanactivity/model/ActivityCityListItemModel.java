/*
 * Holds one city entry, with id, name and pinyin readable only through getters, plus three public
 * settable fields that this class never computes or reads itself.
 */
package com.galvalio.o2o.business.feifanactivity.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class ActivityCityListItemModel implements BaseModel, Serializable {

    private String cityId;
    private String cityName;
    private String cityPinYin;
    public String mFirstName;
    public int mSubIndex;
    /**
     * The field and its accessors keep the spelling Postion, so renaming them changes the public
     * API.
     */
    public int mPostion;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityPinYin() {
        return cityPinYin;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        this.mFirstName = firstName;
    }

    public int getSubIndex() {
        return mSubIndex;
    }

    public void setSubIndex(int subIndex) {
        this.mSubIndex = subIndex;
    }

    public int getPostion() {
        return mPostion;
    }

    public void setPostion(int postion) {
        this.mPostion = postion;
    }

}
