package com.galvalio.o2ocommon.ffservice.campaign;

import android.content.Context;
import android.content.Intent;

/**
 * 描述：Campaign接口定义
 */
public interface CampaignApi {

    /**
     * 构造Intent对象
     */
    Intent buildIntent(Context context);

    /**
     * 启动并展示单个活动
     */
    void open(Context context, String id, String entry);

    void openWithParams(Context context, String id, String entry, String mark, String payLabel, String owner, String virter);

    /**
     * 打开优惠券活动页; page is the entry page, plazaId may be empty.
     */
    void openCoupon(Context context, String page, String plazaId);

    /**
     * 打开活动列表页; page is the entry page, plazaId may be empty.
     */
    void openCampaign(Context context, String plazaId, String page);
    /**
     * 关闭活动
     */
    void close(Context context, String id, String key);

    // The names callers use: (context, plazaId, page).
    default void openCouponList(Context context, String plazaId, String page) {
        openCoupon(context, page, plazaId);
    }

    /**
     * The coupon list reached by scanning a promoter's code. The promoter and task ids are stored
     * by the scanner (AppPrefs.savePromotionInfo) before the page opens.
     */
    default void openCouponList(Context context, String plazaId, String cityId, String page,
            String employeeId, String employeeSource, String taskId) {
        openCouponList(context, plazaId, page);
    }

    default void openCampaignList(Context context, String plazaId, String page) {
        openCampaign(context, plazaId, page);
    }

    default void openPlazaActivities(Context context, String plazaId, String page) {
        openCampaign(context, plazaId, page);
    }

    default void openPlazaCampaigns(Context context, String plazaId, String page) {
        openCampaign(context, plazaId, page);
    }

    /** The plaza's campaign list (plaza detail support button type 7). */
    default void openBusinessHours(Context context, String plazaId, String page) {
        openCampaign(context, plazaId, page);
    }

    default void joinCampaign(Context context, String plazaId, String page) {
        openCampaign(context, plazaId, page);
    }

    /** The coupons page at its coupon tab. */
    default void openCouponTab(Context context, String plazaId, String page) {
        openCoupon(context, page, plazaId);
    }

    /** The coupons page at its default (campaign) tab. */
    default void openDefaultTab(Context context, String plazaId, String page) {
        openCampaign(context, plazaId, page);
    }

    default Intent createCrazyDrawIntent(Context context) {
        return buildIntent(context);
    }
}
