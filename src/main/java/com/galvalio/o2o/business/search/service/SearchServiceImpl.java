/*
 * Implements SearchOperations by forwarding each call unchanged to SearchNavigator,
 * SearchTypeHints or FoundMainActivity. It holds no state, so an instance can serve any number of
 * callers, and SearchServiceProvider hands out one lazily created instance. Every method passes
 * its arguments through in the order received, so the parameter names here matter only to the
 * interface.
 */
package com.galvalio.o2o.business.search.service;

import android.content.Context;

import com.galvalio.o2o.business.search.activity.FoundMainActivity;
import com.galvalio.o2o.business.search.click.SearchNavigator;
import com.galvalio.o2o.business.search.click.SearchTypeHints;
import com.galvalio.o2o.business.search.model.AppSearchParamsModel;
import com.galvalio.o2o.business.search.type.ResourceType;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.ServiceCategoryType;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.search.type.StoreCategoryType;
import com.galvalio.o2ocommon.ffservice.ap.SearchOperations;

import java.util.HashMap;

public class SearchServiceImpl implements SearchOperations {

    @Override
    public void openSourceSearch(Context context, SearchArea mallId, SourceType sourceId) {
        // Opens search for the given SearchArea and SourceType, with no keyword.
        SearchNavigator.openSearch(context, mallId, sourceId);
    }

    @Override
    public void openSourceSearchWithKeyword(Context context,
            SearchArea mallId, SourceType sourceId, String searchKeyword) {
        // Same target as openSourceSearch, with a preset keyword.
        SearchNavigator.openSearchFrom(context, mallId, sourceId, searchKeyword);
    }

    @Override
    public void openSourceSearchWithParams(Context context, SearchArea mallId,
            SourceType sourceId, String qpath, String qValues) {
        // Passes qpath and qValues to openSearchWithDefaultText.
        SearchNavigator.openSearchWithDefaultText(context, mallId, sourceId, qpath, qValues);
    }

    @Override
    public void startSourceSearch(Context context, SearchArea mallId,
            SourceType sourceId) {
        // Despite the start prefix, this opens the voice search flow.
        SearchNavigator.openVoiceSearch(context, mallId, sourceId);
    }

    @Override
    public void openSearch(Context context, SearchArea sourceId, String mallId) {
        // Here the SearchArea is named sourceId and the String is named mallId; both are passed
        // through in that order.
        SearchNavigator.openStoreSearch(context, sourceId, mallId);
    }

    @Override
    public void startSearch(Context context, SearchArea sourceId, String mallId) {
        // Same arguments as openSearch, but routed to openShoppeSearch.
        SearchNavigator.openShoppeSearch(context, sourceId, mallId);
    }
    

    @Override
    public void openStoreCategorySearch(Context context,
            SearchArea mallId, StoreCategoryType sourceId, String searchKeyword) {
        // Store and service category searches go through SearchTypeHints rather than
        // SearchNavigator.
        SearchTypeHints.openStoreCategorySearch(context, mallId, sourceId, searchKeyword);
    }

    @Override
    public void openServiceSearch(Context context, SearchArea mallId,
            ServiceCategoryType sourceId, String searchKeyword) {
        SearchTypeHints.openServiceSearch(context, mallId, sourceId, searchKeyword);
    }

    @Override
    public void openSearchBySource(Context context, SourceType sourceId) {
        // Starts FoundMainActivity directly with only the source type.
        FoundMainActivity.start(context, sourceId);
    }
    
    
    @Override
    public String buildSearchUrl(AppSearchParamsModel mAppParams) {
        // Returns whatever getSearchHintByQueryType builds from the params model.
        return SearchTypeHints.getSearchHintByQueryType(mAppParams);
    }

    @Override
    public void openResourceSearch(Context context, SearchArea mallId,
            String searchKeyword, ResourceType resourceSourceType, String resourceSourceValue) {
        // The resource type and value are passed on for SearchTypeHints.openStoreSearch to use.
        SearchTypeHints.openStoreSearch(context, mallId, searchKeyword, resourceSourceType, resourceSourceValue);
    }

    @Override
    public void openStoreCategorySearchWithParams(Context context,
            SearchArea mallId, StoreCategoryType sourceId, String searchKeyword,
            String path, String value) {
        SearchTypeHints.openStoreCategorySearchWithResource(context, mallId, sourceId, searchKeyword, path, value);
        
    }
    
    @Override
    public void openSearchWithParams(Context context,
            HashMap<String, String> params) {
    	// The map is passed as it is, with no copy or check here.
    	SearchNavigator.openSearchWithParams(context, params);
    }


}
