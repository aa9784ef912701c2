/*
 * Gathers a campaign response's detail item list, its extra info, its category list (scats) and
 * its store list. Each getter returns the stored reference as is, or null when that field was
 * never filled.
 */
package com.galvalio.o2o.business.supermarket.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class SuperMarketCampaignResultModel extends BaseErrorModel  implements Serializable{
    private List<SuperMarketCampaignDetailItemModel> list;
    private SuperMarketCampaignMoreInfo info;
    private List<SuperMarketCampaignScatsModel> scats;
    private List<SuperMarketCampaignStoreModel> stores;

    public List<SuperMarketCampaignDetailItemModel> getList() {
        return list;
    }

    public List<SuperMarketCampaignStoreModel> getStores() {
        return stores;
    }

    public List<SuperMarketCampaignScatsModel> getScats() {
        return scats;
    }


    /**
     * The info field is exposed under the name getCampaignMoreInfo rather than under a getter
     * named after the field.
     */
    public SuperMarketCampaignMoreInfo getCampaignMoreInfo() {
        return info;
    }
}
