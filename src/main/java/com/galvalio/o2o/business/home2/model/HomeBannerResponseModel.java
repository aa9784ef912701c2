/*
 * Carries a banner response as one list of HomeResModel impressions. The getter and setter pass
 * the list through unchanged, and it stays null until set.
 */
package com.galvalio.o2o.business.home2.model;

import java.io.Serializable;
import java.util.List;

/**
 * 首页来回返回banner的bean 类
 */
public class HomeBannerResponseModel implements Serializable{

    private List<HomeResModel> impressionList;

    public List<HomeResModel> getImpressionList() {
        return impressionList;
    }

    public void setImpressionList(List<HomeResModel> impressionList) {
        this.impressionList = impressionList;
    }
}
