package com.galvalio.o2ocommon.ffservice.plaza;

import android.content.Context;

/**
 * Plaza pages other modules may open; served by the plaza module through PlazaServiceHolder.
 */
public interface PlazaService {

    void openPlazaDetail(Context context, String cityId, String storeId, String plazaId);

    void openPlazaDetail(Context context, String marketId, String title, String cityId,
            String plazaId, int position);

    void openPlazaDetail(Context context, String title, String cityId, String plazaId,
            String sort);

    void openPlazaDetail(Context context, String marketId, String title, String cityId,
            String sort, boolean isFloor);

    void openMarketDetail(Context context, String cityId, String marketId, String title,
            String sort);

    void openPlazaCoupons(Context context, String plazaId, String ffStoreId, String filterId);

    /**
     * Opens the plaza coupons; a user who is not logged in goes through login first, with the
     * promoter and task ids passed along.
     */
    void openCouponsWithTask(Context context, String plazaId, String ffStoreId, String filterId,
            String prmtrId, String prmtrType, String tskId);

    /** The mall content list reached by scanning a promoter's code; the same page as openCouponsWithTask. */
    default void openMallContentList(Context context, String plazaId, String ffStoreId, String filterId,
            String prmtrId, String prmtrType, String tskId) {
        openCouponsWithTask(context, plazaId, ffStoreId, filterId, prmtrId, prmtrType, tskId);
    }

    /**
     * Opens the plaza page; prePage names the page the user came from.
     */
    void openPlaza(Context context, String cityId, String plazaId, String plazaName, String prePage);

    // The other forms callers use to open the plaza page. The trailing flag (1 for followed and
    // top plazas, true for department stores) doesn't change the page that opens.
    default void openPlaza(Context context, String cityId, String plazaId, String prePage) {
        openPlaza(context, cityId, plazaId, null, prePage);
    }

    default void openPlaza(Context context, String cityId, String plazaId, String plazaName,
            String prePage, int flag) {
        openPlaza(context, cityId, plazaId, plazaName, prePage);
    }

    default void openPlaza(Context context, String cityId, String plazaId, String plazaName,
            String prePage, boolean flag) {
        openPlaza(context, cityId, plazaId, plazaName, prePage);
    }

    default void openTopPlaza(Context context, String cityId, String plazaId, String plazaName,
            String prePage, int flag) {
        openPlaza(context, cityId, plazaId, plazaName, prePage);
    }

    default void openPlazaWithFlag(Context context, String cityId, String plazaId,
            String plazaName, String prePage, boolean flag) {
        openPlaza(context, cityId, plazaId, plazaName, prePage);
    }

    default void openPlazaPage(Context context, String cityId, String plazaId, String plazaName,
            String prePage, boolean flag) {
        openPlaza(context, cityId, plazaId, plazaName, prePage);
    }

    default void openPlazaPage(Context context, String cityId, String plazaId, String plazaName,
            String prePage, int flag) {
        openPlaza(context, cityId, plazaId, plazaName, prePage);
    }

    default void openPlazaPage(Context context, String cityId, String plazaId, String prePage) {
        openPlaza(context, cityId, plazaId, null, prePage);
    }

    default void openPlazaGuide(Context context, String cityId, String plazaId, String plazaName,
            String prePage, int flag) {
        openPlaza(context, cityId, plazaId, plazaName, prePage);
    }

    default void showPlazaDetail(Context context, String cityId, String plazaId,
            String plazaName, String prePage, boolean flag) {
        openPlaza(context, cityId, plazaId, plazaName, prePage);
    }

    default void showSubscribedMall(Context context, String cityId, String plazaId,
            String plazaName, String prePage, int flag) {
        openPlaza(context, cityId, plazaId, plazaName, prePage);
    }

    default void showMall(Context context, String cityId, String plazaId, String plazaName,
            String prePage) {
        openPlaza(context, cityId, plazaId, plazaName, prePage);
    }

    /** A market (the nearby supermarket of type 3) opens on the market detail. */
    default void openMarketPlaza(Context context, String cityId, String plazaId, String plazaName,
            String prePage) {
        openMarketDetail(context, cityId, plazaId, plazaName, prePage);
    }

    default void enterMallList(Context context, String cityId, String plazaId, String plazaName,
            String prePage) {
        openPlaza(context, cityId, plazaId, plazaName, prePage);
    }

    default void openCityDetail(Context context, String cityId, String plazaId, String plazaName,
            String prePage) {
        openPlaza(context, cityId, plazaId, plazaName, prePage);
    }

    /**
     * Department stores open on the plaza page; the city stays the current one.
     */
    default void openDepartmentStoreDetail(Context context, String plazaId, String plazaName,
            String prePage) {
        openPlaza(context, null, plazaId, plazaName, prePage);
    }
}
