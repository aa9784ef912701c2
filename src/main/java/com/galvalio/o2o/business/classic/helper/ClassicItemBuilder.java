/*
 * Assembles the flat list of home page items. buildCityItems starts a new list from a city summary
 * response, and addMovieItems, addFlashBuyItems and addAdItems then add movie, flash-buy and ad
 * rows to that list. Static flags shared by every call let flash-buy and ad rows go in at most
 * once until buildCityItems resets them, so buildCityItems has to run first for each new build.
 * After flash-buy or ad rows are inserted, the first EmptyPlazaSection is moved to the end. Each
 * add method may replace an empty input with a new list, so callers must keep the list it returns.
 */
package com.galvalio.o2o.business.classic.helper;

import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.classic.model.ActivityRowModel;
import com.galvalio.o2o.business.classic.model.BePlayingMovieSection;
import com.galvalio.o2o.business.classic.model.BePlayingRow;
import com.galvalio.o2o.business.classic.model.CinemaRow;
import com.galvalio.o2o.business.classic.model.CinemaSection;
import com.galvalio.o2o.business.classic.model.CitySummaryResponseModel;
import com.galvalio.o2o.business.classic.model.CouponActivityRowModel;
import com.galvalio.o2o.business.classic.model.CouponRow;
import com.galvalio.o2o.business.classic.model.CouponSection;
import com.galvalio.o2o.business.classic.model.AdImpressionGroup;
import com.galvalio.o2o.business.classic.model.EmptyPlazaSection;
import com.galvalio.o2o.business.classic.model.FlashBuyPlazaListModel;
import com.galvalio.o2o.business.classic.model.FlashBuySection;
import com.galvalio.o2o.business.classic.model.GoodsRow;
import com.galvalio.o2o.business.classic.model.MovieInfoResponseModel;
import com.galvalio.o2o.business.classic.model.MovieRow;
import com.galvalio.o2o.business.classic.model.NearbyPlazaSection;
import com.galvalio.o2o.business.classic.model.PlayingMovieSection;
import com.galvalio.o2o.business.classic.model.SupportButtonSection;
import com.galvalio.o2o.business.classic.model.base.ClassicListItem;
import com.mirero.base.utils.CollectionUtils;

import java.util.LinkedList;
import java.util.List;

public class ClassicItemBuilder {

    /**
     * Set once flash-buy rows or the ad group has been inserted, and reset only by buildCityItems.
     */
    private static boolean flashBuyInserted = false;
    private static boolean adInserted = false;

    /**
     * When any of these three is true, addMovieItems returns the list without adding anything.
     */
    private static boolean movieHotDisabled = false;
    private static boolean movieSoonDisabled = false;
    private static boolean cinemaDisabled = false;

    /**
     * Records whether the current build produced coupon rows, which decides the kind of activity
     * rows built afterwards.
     */
    private static boolean couponsPresent = false;

    /**
     * Adds, in this order, the support-button section, the nearby-plaza section when plazas exist,
     * the coupon rows and the activity rows, and skips any part that comes back null or empty.
     */
    public static List<ClassicListItem> buildCityItems(CitySummaryResponseModel.DataEntity responseData) {
        // Resetting these flags lets the new list receive flash-buy and ad items again.
        flashBuyInserted = false;
        adInserted = false;
        couponsPresent = false;

        List<ClassicListItem> result = new LinkedList<ClassicListItem>();
        final SupportButtonSection supportButtons = SupportButtonSection
                .buildSections(responseData.getSupportBtns());
        if (supportButtons != null) {
            result.add(supportButtons);
        }
        final CitySummaryResponseModel.PlazasEntity plazas = responseData.getPlazas();
        if (plazas != null && !plazas.isEmpty()) {
            NearbyPlazaSection nearbyPlazaSection = NearbyPlazaSection.buildFromPlazas(plazas);
            if (nearbyPlazaSection != null) {
                result.add(nearbyPlazaSection);
            }
        }

        final List<CouponRow> couponRows = CouponSection.buildSections(responseData.getCoupons());
        if (!CollectionUtils.isEmpty(couponRows)) {
            couponsPresent = true;
            result.addAll(couponRows);
        }

        List<ActivityRowModel> activityRowModels;
        final List<CitySummaryResponseModel.ActivityEntity> activityEntities = responseData.getActivities();
        // Promo-style rows are the default. When coupon rows were added, they are replaced by
        // plain activity rows and the promo result is discarded.
        activityRowModels = CouponActivityRowModel.splitIntoPromoRows(activityEntities);
        if (couponsPresent) {
            activityRowModels = ActivityRowModel.splitIntoRows(activityEntities);
        }
        if (!CollectionUtils.isEmpty(activityRowModels)) {
            result.addAll(activityRowModels);
        }
        return result;
    }

    /**
     * Appends playing movies, then upcoming movies, then cinemas. With no movie data or no playing
     * movies, it appends only the given empty sections (if any). An empty input list is replaced
     * by a new one, so the caller's empty list is not filled.
     */
    public static List<ClassicListItem> addMovieItems(List<ClassicListItem> items,
            MovieInfoResponseModel movieData, List<EmptyPlazaSection> emptySections) {
        if (CollectionUtils.isEmpty(items)) {
            items = new LinkedList<ClassicListItem>();
        }
        if (!movieHotDisabled && !movieSoonDisabled && !cinemaDisabled) {
            if (movieData == null
                    || CollectionUtils.isEmpty(movieData.getData().getMovieInfo().getPlayingList())) {
                if (emptySections != null)
                    items.addAll(emptySections);
                return items;
            }

            final List<MovieRow> movieRows = PlayingMovieSection.buildSections(movieData.getData()
                    .getMovieInfo().getPlayingList(), true);
            if (!CollectionUtils.isEmpty(movieRows)) {
                items.addAll(movieRows);
            }

            // The second argument is true only when the list is still empty at this point, for
            // example when the input was empty and no playing-movie rows were built.
            final List<BePlayingRow> bePlayingRows = BePlayingMovieSection
                    .buildSections(movieData.getData().getMovieInfo().getBePlayingList(),
                            CollectionUtils.isEmpty(items));
            if (!CollectionUtils.isEmpty(bePlayingRows)) {
                items.addAll(bePlayingRows);
            }

            final List<CinemaRow> cinemaRows = CinemaSection.buildSections(movieData.getData()
                    .getMovieInfo().getCinemas(), CollectionUtils.isEmpty(items));
            if (!CollectionUtils.isEmpty(cinemaRows)) {
                items.addAll(cinemaRows);
            }
        }
        return items;
    }

    /**
     * Builds flash-buy rows once per build, and only when the model has plazas. The rows go before
     * the first CouponSection, or at the end when there is none. For example, with a CouponSection
     * at index 2, the rows are inserted starting at index 2.
     */
    public static List<ClassicListItem> addFlashBuyItems(List<ClassicListItem> items,
            FlashBuyPlazaListModel model) {
        if (CollectionUtils.isEmpty(items)) {
            items = new LinkedList<ClassicListItem>();
        }
        if (!flashBuyInserted && model != null && !CollectionUtils.isEmpty(model.getPlazaList())) {
            final List<GoodsRow> flashBuyRows = FlashBuySection.buildSections(model);
            if (!CollectionUtils.isEmpty(flashBuyRows)) {
                items.addAll(countLeadingItems(items), flashBuyRows);
                flashBuyInserted = true;
            }
            // Runs whenever the model qualifies, even if no flash-buy rows were built.
            items = moveMovieItemToEnd(items);
        }
        return items;
    }

    // 第一个 CouponSection 之前的条目数
    private static int countLeadingItems(List<ClassicListItem> items) {
        // With no CouponSection the count equals the list size, so the insertion lands at the end.
        int count = 0;
        for (ClassicListItem item : items) {
            if (item instanceof CouponSection) {
                break;
            }
            count++;
        }
        return count;
    }

    /**
     * Inserts one AdImpressionGroup per build, and only when the response carries impressions.
     */
    public static List<ClassicListItem> addAdItems(List<ClassicListItem> items,
            AdCommercialResponseModel model) {
        if (CollectionUtils.isEmpty(items)) {
            items = new LinkedList<ClassicListItem>();
        }
        if (!adInserted && model != null && model.getData() != null
                && !CollectionUtils.isEmpty(model.getData().getImpressionList())) {
            final AdImpressionGroup group = new AdImpressionGroup(model.getData());
            if (group != null) {
                // The index is 0 for an empty list and 1 otherwise, so the ad follows the first
                // item; for example, [buttons, plaza] becomes [buttons, ad, plaza].
                items.add(adInsertIndex(items), group);
                adInserted = true;
            }
            items = moveMovieItemToEnd(items);
        }
        return items;
    }

    private static int adInsertIndex(List<ClassicListItem> items) {
        return items.size() == 0 ? items.size() : 1;
    }

    /**
     * Moves the first EmptyPlazaSection to the tail and keeps the order of the rest; for example,
     * [A, Empty, B] becomes [A, B, Empty]. A list without one comes back unchanged.
     */
    private static List<ClassicListItem> moveMovieItemToEnd(List<ClassicListItem> items) {
        if (items.size() == 0) {
            return items;
        }
        int movieIndex = indexOfMovieItem(items);
        if (movieIndex == -1 || movieIndex == items.size()) {
            return items;
        }
        final ClassicListItem item = items.get(movieIndex);
        items.remove(movieIndex);
        items.add(items.size(), item);
        return items;
    }

    /**
     * Returns the position of the first EmptyPlazaSection, or -1 when there is none.
     */
    private static int indexOfMovieItem(List<ClassicListItem> items) {
        int count = 0;
        for (ClassicListItem item : items) {
            if (item instanceof EmptyPlazaSection) {
                return count;
            }
            count++;
        }
        return -1;
    }

}
