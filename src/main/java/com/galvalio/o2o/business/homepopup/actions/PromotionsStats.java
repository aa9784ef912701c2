/*
 * Sends the two legacy tracking events of the coupon popup: "PROMOTION_COUPON" when the receive
 * button is tapped and "CLOSE_PROMOTION_COUPON" when the popup is closed. Each method first writes
 * the current city id and user id onto the shared event-id singleton, then sends its event.
 */
package com.galvalio.o2o.business.homepopup.actions;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.wbtech.ums.model.EventLogIds;

/** 活动优惠券统计管理 */
public class PromotionsStats {

    /** 领取点击统计 */
    public static void logShow(){
        // These writes overwrite whatever a previous call left in the shared singleton, so each
        // event goes out after fresh values are set.
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        StatHelper.trackLegacy(AppContextHolder.getContext() , "PROMOTION_COUPON");
    }

    /** 关闭统计 */
    public static void logClose(){
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        StatHelper.trackLegacy(AppContextHolder.getContext() , "CLOSE_PROMOTION_COUPON");
    }
}
