/*
 * Wraps a SuperMarketCampaignResultModel as data on top of BaseErrorModel. Unlike most result
 * wrappers here, it also has setData, so the payload can be replaced after construction.
 */
package com.galvalio.o2o.business.supermarket.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class SuperMarketCampaignResultDataModel extends BaseErrorModel implements Serializable{
    private SuperMarketCampaignResultModel data;

    public SuperMarketCampaignResultModel getData() {
        return data;
    }

    public void setData(SuperMarketCampaignResultModel data) {
        this.data = data;
    }
}
