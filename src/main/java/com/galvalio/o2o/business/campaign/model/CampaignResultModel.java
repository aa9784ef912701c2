/*
 * Campaign list payload holding lists of detail items, plazas and scats plus one CampaignMoreInfo,
 * all behind getters only. CampaignResultDataModel holds it as its data.
 */
package com.galvalio.o2o.business.campaign.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 活动列表返回
 */

public class CampaignResultModel extends BaseErrorModel implements Serializable {

    private List<CampaignDetailItemModel> list;
    private List<CampaignPlazaModel> plazas;
    private List<CampaignScatsModel> scats;

    private CampaignMoreInfo info;

    private String costTime;

    public List<CampaignDetailItemModel> getList() {
        return list;
    }

    public List<CampaignPlazaModel> getPlazas() {
        return plazas;
    }

    public List<CampaignScatsModel> getScats() {
        return scats;
    }

    /**
     * The getter name differs from the field: getCampaignMoreInfo returns the info field.
     */
    public CampaignMoreInfo getCampaignMoreInfo() {
        return info;
    }
}
