package com.galvalio.o2o.business.campaign.model;

import java.io.Serializable;

/**
 * A plaza the campaign list can be filtered by.
 */
public class CampaignPlazaModel implements Serializable {

    private String plazaId;
    private String plazaName;

    public String getPlazaId() {
        return plazaId;
    }

    public String getPlazaName() {
        return plazaName;
    }
}
