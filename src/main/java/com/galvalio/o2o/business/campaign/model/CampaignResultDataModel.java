/*
 * Outer campaign reply: BaseErrorModel fields plus one CampaignResultModel held as data, which has
 * a getter and setter; costTime has neither.
 */
package com.galvalio.o2o.business.campaign.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 活动返回model
 */

public class CampaignResultDataModel extends BaseErrorModel implements Serializable{
    
    private CampaignResultModel data;
    
    private String costTime;

    public CampaignResultModel getData() {
        return data;
    }

    public void setData(CampaignResultModel data) {
        this.data = data;
    }

}
