/*
 * Supplies the campaign API: getApi builds a CampaignServiceImpl on its first call and returns
 * that same instance afterwards.
 */
package com.galvalio.o2o.business.campaign.service;

import com.galvalio.o2ocommon.ffservice.campaign.CampaignApi;
import com.galvalio.o2ocommon.ffservice.campaign.CampaignService;

public class CampaignServiceProvider extends CampaignService{
    private CampaignApi service;

    @Override
    public CampaignApi getApi() {
        if (service == null) {
            service = new CampaignServiceImpl();
        }

        return service;
    }
}
