package com.galvalio.o2ocommon.ffservice.m;

import android.content.Context;

import com.galvalio.location.plaza.manager.PlazaManager;

/**
 * Freshman服务Router
 */
public interface FreshmanRouter {
    /**
     * 打开Freshman页面
     * @param context
     * @param operation
     */
    void openPage(Context context, String operation);

    /** Opens the new-user page of the given item. */
    default void openNewUser(Context context, String operation) {
        openPage(context, operation);
    }

    /** The new-user area of an ad, for the given city and plaza. */
    void openNewUserArea(Context context, String adId, String cityId, String plazaId);

    /** The new-user area of an ad, for the current city and plaza, opened from the page source. */
    default void openNewUserArea(Context context, String adId, String source) {
        openAd(context, adId);
    }

    /** The new-user area of an ad, for the current city and plaza. */
    default void openAd(Context context, String adId) {
        openNewUserArea(context, adId, PlazaManager.getInstance().getCurrentCityId(),
                PlazaManager.getInstance().getCurrentPlazaId());
    }

    /**
     * 打开Freshman页面
     * @param context
     * @param operation
     * @param param
     */
    void openPageWithUrl(Context context, String operation, String param);

    /**
     * 打开Freshman页面
     * @param context
     * @param operation
     * @param param
     * @param subject
     */
    void openPageWithUrlAndTitle(Context context, String operation, String param, String subject);
}
