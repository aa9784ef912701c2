/*
 * Implements CampaignApi by turning each call into navigation. Coupon and campaign lists open
 * CouponCampaignActivity with a mode string, a single campaign opens its H5 page, and the lottery
 * screen is returned as an Intent. openWithParams checks login first and sends logged-out users
 * through the navigator's login flow with the target intent.
 */
package com.galvalio.o2o.business.campaign.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.o2o.business.campaign.activity.CouponCampaignActivity;
import com.galvalio.o2o.business.campaign.activity.CrazyLotteryActivity;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.campaign.CampaignApi;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.account.WandaAccountManager;

public class CampaignServiceImpl implements CampaignApi {
    @Override
    public void openCoupon(Context context, String page, String plazaId) {
        // openCoupon and openCampaign both pass page before plazaId to start, though openCampaign
        // receives the two in the reverse order.
        CouponCampaignActivity.start(context, "coupon", page, plazaId);
    }

    @Override
    public void openCampaign(Context context, String plazaId, String page) {
        CouponCampaignActivity.start(context, "campaign", page, plazaId);
    }

    /**
     * Shows one campaign on its H5 page; entry names where the user came from.
     */
    @Override
    public void open(Context context, String id, String entry) {
        H5Service.getInstance().with(context)
                .setActivityClass(ShadowH5Activity.class)
                .setFrom(entry)
                .setUrl(H5Pages.CAMPAIGN.getUrl(id))
                .start();
    }

    /**
     * Closes the campaign page the context belongs to.
     */
    @Override
    public void close(Context context, String id, String key) {
        // Only an Activity can be finished, so other contexts are left alone; id and key are not
        // used.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    @Override
    public Intent buildIntent(Context context) {
        return new Intent(context, CrazyLotteryActivity.class);
    }

    @Override
    public void openWithParams(Context context, String type, String sourceId, String activityId, String promoterId, String promoterType, String taskId) {
        // Logged-in users go straight to the page. promoterId, promoterType and taskId go into the
        // bundle only on the logged-out path.
        if(WandaAccountManager.getInstance().isLogin()){
            CouponCampaignActivity.start(context, "coupon", sourceId, type, activityId);

        }else{
            Intent intent = new Intent(context, CouponCampaignActivity.class);
            Bundle bundle = CouponCampaignActivity.buildArguments("coupon", sourceId, type, activityId);
            bundle.putString("promoterId", promoterId);
            bundle.putString("promoterType", promoterType);
            bundle.putString("taskId", taskId);
            intent.putExtras(bundle);
            ServiceLocator.getService().getNavigator().startWithLogin(context, intent);
        }
    }

}
