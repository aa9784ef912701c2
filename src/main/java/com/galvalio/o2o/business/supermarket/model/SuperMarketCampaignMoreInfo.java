/*
 * Holds the int fields current and more and a cityId string on top of BaseErrorModel, all exposed
 * through getters only. SuperMarketCampaignResultModel returns it through getCampaignMoreInfo.
 */
package com.galvalio.o2o.business.supermarket.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

public class SuperMarketCampaignMoreInfo extends BaseErrorModel implements BaseModel {
    private int    current;
    private int    more;
    private String cityId;

    public int getMore() {
        return more;
    }

    public int getCurrent() {
        return current;
    }

    public String getCityId() {
        return cityId;
    }

}
