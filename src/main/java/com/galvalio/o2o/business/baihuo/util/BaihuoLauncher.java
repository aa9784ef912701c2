package com.galvalio.o2o.business.baihuo.util;

import android.content.Context;

import com.galvalio.o2ocommon.ffservice.campaign.CampaignService;

/**
 * Opens the pages reached from the department store page's list.
 */
public class BaihuoLauncher {

    /**
     * Opens the full coupon list of the given plaza.
     */
    public static void launch(Context context, String plazaId) {
        CampaignService.getInstance().getApi().openCouponList(context, plazaId, "APPLIANCE_APPLIANCEDETAIL_SW");
    }
}
