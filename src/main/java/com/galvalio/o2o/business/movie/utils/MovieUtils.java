package com.galvalio.o2o.business.movie.utils;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.o2o.business.movie.model.CinemaInfoModel;
import com.mirero.account.WandaAccountManager;
import com.wbtech.ums.model.EventLogIds;

/**
 * Analytics of the movie pages: each call sends one event through MovieStatHelper.
 */
public class MovieUtils {

    /** The seat selection page is shown. */
    public static void init() {
        MovieStatHelper.statSeatSelect();
    }

    /** The film and cinema tabs page is shown. */
    public static void trackTabPageView() {
        MovieStatHelper.statCityIndex();
    }

    public static void trackSearchClick() {
        MovieStatHelper.statCityCinemaSearch();
    }

    public static void recordShareClick() {
        MovieStatHelper.statFilmCurrentShare();
    }

    /** Seats are confirmed and the order page opens. */
    public static void onConfirmOrderStarted() {
        MovieStatHelper.statSeatSelectOk();
    }

    /** The detail page of a film on show is opened. */
    public static void trackDetailOpened() {
        MovieStatHelper.statFilmCurrentIndex();
    }

    /** The detail page shows a film not yet on show. */
    public static void trackComingSoonDetail() {
        MovieStatHelper.statFilmFutureIndex();
    }

    public static void trackBuyClick() {
        MovieStatHelper.statFilmCurrentSelectBuy();
    }

    /** The cinema address is tapped to open the map. */
    public static void onAddressClicked(CinemaInfoModel.CinemaInfoData info) {
        if (setCinemaIds(info)) {
            MovieStatHelper.trackRawEvent("MOVIE_CINEMA_MAP");
        }
    }

    /** The cinema phone is tapped to dial. */
    public static void onPhoneClicked(CinemaInfoModel.CinemaInfoData info) {
        if (setCinemaIds(info)) {
            MovieStatHelper.trackRawEvent("MOVIE_CINEMA_TEL");
        }
    }

    private static boolean setCinemaIds(CinemaInfoModel.CinemaInfoData info) {
        if (info == null) {
            return false;
        }
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(info.getPlazaId());
        EventLogIds.getInstance().setCinema_id(Long.toString(info.getId()));
        EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        return true;
    }
}
