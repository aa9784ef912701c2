/*
 * Describes one category in a campaign result by its name, id and level, all strings with getters
 * only.
 */
package com.galvalio.o2o.business.supermarket.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class SuperMarketCampaignScatsModel extends BaseErrorModel implements Serializable{
    private String categoryName;
    private String categoryId;
    /**
     * categoryLevel is a string, so ordering categories by level numerically needs parsing by the
     * caller.
     */
    private String categoryLevel;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryLevel() {
        return categoryLevel;
    }
}
