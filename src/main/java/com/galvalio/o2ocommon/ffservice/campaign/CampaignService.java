/*
 * Fetches the ServiceLocator entry registered as "campaign" and casts it to CampaignService. If
 * none exists, the NoServiceExcepion is printed and null is returned. getProvider and getService
 * both just return getApi().
 */
package com.galvalio.o2ocommon.ffservice.campaign;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * 描述：活动
 */
public abstract class CampaignService extends ServiceLocator implements CampaignProvider {

    public static CampaignService getInstance() {
        CampaignService service = null;
        try {
            service = (CampaignService) getService("campaign");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        return service;
    }

    public CampaignApi getProvider() {
        return getApi();
    }

    public CampaignApi getService() {
        return getApi();
    }
}
