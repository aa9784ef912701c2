package com.galvalio.o2ocommon.ffservice.ap;

import android.content.Context;

import com.galvalio.o2o.business.search.model.AppSearchParamsModel;
import com.galvalio.o2o.business.search.type.ResourceType;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.ServiceCategoryType;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.search.type.StoreCategoryType;

import java.util.HashMap;

/**
 * Search entry points. The start* and open* methods return nothing. Most take a SearchArea, and
 * each fixes a different mix of filters: a keyword, a SourceType, a store or service category, or
 * a business ID with a ResourceType.
 */
public interface SearchOperations {
    void startSearch(Context context, SearchArea area, String keyword);

    /** Opens the search of a source. */
    default void search(Context context, SearchArea area, SourceType sourceType) {
        openSourceSearch(context, area, sourceType);
    }

    /** Records eventId, the statistic of the entry tapped, then opens the search of a source. */
    default void search(Context context, SearchArea area, SourceType sourceType, String eventId) {
        com.galvalio.o2o.stat.StatHelper.trackDefault(eventId);
        openSourceSearch(context, area, sourceType);
    }

    void startSourceSearch(Context context, SearchArea area, SourceType sourceType);

    /** Records eventId, then opens the search of a source. */
    default void startSearch(Context context, SearchArea area, SourceType sourceType, String eventId) {
        search(context, area, sourceType, eventId);
    }

    /** Records eventId, then opens the search of a source with keyword filled in. */
    default void startSearchWithKeyword(Context context, SearchArea area, SourceType sourceType, String eventId, String keyword) {
        com.galvalio.o2o.stat.StatHelper.trackDefault(eventId);
        openSourceSearchWithKeyword(context, area, sourceType, keyword);
    }

    /** Opens the search of a source. */
    default void startSearch(Context context, SearchArea area, SourceType sourceType) {
        openSourceSearch(context, area, sourceType);
    }

    void openSearch(Context context, SearchArea area, String keyword);

    void openStoreCategorySearchWithParams(Context context, SearchArea area, StoreCategoryType category, String categoryID, String business, String keyword);
    void openSourceSearchWithParams(Context context, SearchArea area, SourceType sourceType, String sourceTypeID, String keyword);

    void openSourceSearchWithKeyword(Context context, SearchArea area, SourceType sourceType, String keyword);
    void openSourceSearch(Context context, SearchArea area, SourceType sourceType);

    default void openSearch(Context context, SearchArea area, SourceType sourceType) {
        openSourceSearch(context, area, sourceType);
    }

    default void openSearchList(Context context, SearchArea area, SourceType sourceType) {
        openSourceSearch(context, area, sourceType);
    }

    /** Search opened from the given entry ("from"). */
    default void openSearch(Context context, SearchArea area, SourceType sourceType, String from) {
        openSourceSearchWithKeyword(context, area, sourceType, from);
    }

    /** Search opened from the given entry, showing defaultSearchText as its preset text. */
    default void openSearch(Context context, SearchArea area, SourceType sourceType, String from, String defaultSearchText) {
        openSourceSearchWithParams(context, area, sourceType, from, defaultSearchText);
    }

    /** Search opened in voice input mode. */
    default void openVoiceSearch(Context context, SearchArea area, SourceType sourceType) {
        startSourceSearch(context, area, sourceType);
    }

    /** Same as openVoiceSearch. */
    default void openVoiceAssistant(Context context, SearchArea area, SourceType sourceType) {
        openVoiceSearch(context, area, sourceType);
    }

    void openStoreCategorySearch(Context context, SearchArea area, StoreCategoryType category, String keyword);

    /** The counters of the plaza's stores, searched by the given counter label. */
    default void openCircleCounter(Context context, SearchArea area, String label) {
        openSourceSearchWithKeyword(context, area, SourceType.PLAZA_STORE, label);
    }

    void openServiceSearch(Context context, SearchArea area, ServiceCategoryType categoryType, String keyword);

    void openResourceSearch(Context context, SearchArea area, String businessID, ResourceType resourceType, String keyword);

    /** The resources of one store, listed under the given title. */
    default void openStoreResourceList(Context context, SearchArea area, String storeId, ResourceType resourceType, String title) {
        openResourceSearch(context, area, storeId, resourceType, title);
    }

    /** The merchants of a category that carry the given product or resource, under the given title. */
    default void openMerchants(Context context, SearchArea area, StoreCategoryType category, String productId, String resourceId, String title) {
        openStoreCategorySearchWithParams(context, area, category, productId, resourceId, title);
    }

    void openSearchBySource(Context context, SourceType sourceType);

    void openSearchWithParams(Context context, HashMap<String, String> params);

    /**
     * This is the only method that returns a value; it turns a params model into a String.
     */
    String buildSearchUrl(AppSearchParamsModel model);
}
