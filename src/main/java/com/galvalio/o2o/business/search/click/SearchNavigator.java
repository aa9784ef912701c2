/*
 * Static entry points that open the search screens: most of them first record a page view through
 * SearchStatistics, then build a SearchListParamsModel and start SearchEngineActivity. The
 * statistic always carries the current city id from PlazaManager, and also the current plaza id in
 * the plaza branches. openSearchList skips tracking and opens the result list directly; the store
 * and shoppe methods track first and then delegate to it.
 */
package com.galvalio.o2o.business.search.click;

import android.content.Context;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.search.activity.SearchEngineActivity;
import com.galvalio.o2o.business.search.activity.SearchEngineListActivity;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SearchResourceType;
import com.galvalio.o2o.business.search.type.SourceType;

import java.util.HashMap;

/**
 * 搜索的跳转
 *
 */
public class SearchNavigator {
    /**
     * Records the page view for the given source with the current city and no plaza id, then
     * launches with the DEFAULT resource type. The other search-engine openers below keep this
     * same track-then-launch order.
     */
    public static void openSearch(Context context, SearchArea area, SourceType sourceType) {
        SearchStatistics.trackHomePv(sourceType, PlazaManager.getInstance().getCurrentCityId(),null);
        SearchListParamsModel paramsModel = new SearchListParamsModel(SearchResourceType.DEFAULT, area, sourceType);
        SearchEngineActivity.launch(context, paramsModel);
    }

    /**
     * Area and source are fixed to CITY, so this keyword search is always city-wide and never
     * depends on the current plaza.
     */
    public static void openSearchWithKeyword(Context context, String keyWord) {
        SearchStatistics.trackHomePv(SourceType.CITY, PlazaManager.getInstance().getCurrentCityId(), null);
        SearchListParamsModel paramsModel = new SearchListParamsModel(SearchResourceType.DEFAULT, SearchArea.CITY, SourceType.CITY);
        paramsModel.setKeyWord(keyWord);
        SearchEngineActivity.launch(context, paramsModel);
    }

    public static void openSearchFrom(Context context, SearchArea area, SourceType sourceType, String from) {
        SearchStatistics.trackHomePv(sourceType, PlazaManager.getInstance().getCurrentCityId(), null);
        SearchListParamsModel searchListParamsModel = new SearchListParamsModel(SearchResourceType.DEFAULT, area, sourceType);
        // The caller's from value is stored on the model before launch; everything else matches
        // openSearch.
        searchListParamsModel.setFrom(from);
        SearchEngineActivity.launch(context, searchListParamsModel);
    }

    /** 搜索引擎支持打开是默认显示的搜索文本 */
    public static void openSearchWithDefaultText(Context context, SearchArea area, SourceType sourceType, String from, String defaultSearchText) {
        SearchStatistics.trackHomePv(sourceType, PlazaManager.getInstance().getCurrentCityId(), null);
        SearchListParamsModel searchListParamsModel = new SearchListParamsModel(SearchResourceType.DEFAULT, area, sourceType);
        searchListParamsModel.setFrom(from);
        // The default text is assigned straight to the public field rather than through a setter.
        searchListParamsModel.defaultSearchText = defaultSearchText;
        SearchEngineActivity.launch(context, searchListParamsModel);
    }

    public static void openVoiceSearch(Context context, SearchArea area, SourceType sourceType) {
        SearchStatistics.trackHomePv(sourceType, PlazaManager.getInstance().getCurrentCityId(), null);
        SearchListParamsModel searchListParamsModel = new SearchListParamsModel(SearchResourceType.DEFAULT, area, sourceType);
        // The only difference from openSearch is the isAudio flag, which is set before launch so
        // the search engine page opens in voice mode.
        searchListParamsModel.isAudio = true;
        SearchEngineActivity.launch(context, searchListParamsModel);
    }
    
    /**
     * This opener records no page view and goes to the result list activity instead of the search
     * engine page. The keyword is passed beside the model, not stored in it.
     */
    public static void openSearchList(Context context, SearchArea area,SearchResourceType resourceType, SourceType sourceType, String keyword) {
        SearchEngineListActivity.launch(context,new SearchListParamsModel(resourceType,area,sourceType),keyword);
    }
    
    /**
     * 打开城市/商场内的门店搜索
     * @param context 跳转上下文
     * @param keyword 默认搜索关键字
     */
    public static void openStoreSearch(Context context, SearchArea searchArea,String keyword) {
        // Any area other than CITY, including null, takes the else branch. That branch adds the
        // current plaza id to the statistic and searches with the PLAZA area.
        if (searchArea == SearchArea.CITY) {
            SearchStatistics.trackHomePv(SourceType.CITY_STORE, PlazaManager.getInstance().getCurrentCityId(), null);
            openSearchList(context,SearchArea.CITY,SearchResourceType.STORE,SourceType.CITY_STORE,keyword);
        } else {
            SearchStatistics.trackHomePv(SourceType.CITY_STORE, PlazaManager.getInstance().getCurrentCityId(),PlazaManager.getInstance().getCurrentPlazaId());
            openSearchList(context,SearchArea.PLAZA,SearchResourceType.STORE,SourceType.PLAZA_STORE,keyword);
        }
    }
    
    public static void openShoppeSearch(Context context, SearchArea searchArea,String keyword) {
        if (searchArea == SearchArea.CITY) {
            // Both branches use the STORE resource type and the CITY_SHOPPE source. They differ
            // only in area and in whether the plaza id is tracked.
            SearchStatistics.trackHomePv(SourceType.CITY_SHOPPE, PlazaManager.getInstance().getCurrentCityId(), null);
            openSearchList(context,SearchArea.CITY,SearchResourceType.STORE,SourceType.CITY_SHOPPE,keyword);
        } else {
            SearchStatistics.trackHomePv(SourceType.CITY_SHOPPE, PlazaManager.getInstance().getCurrentCityId(),PlazaManager.getInstance().getCurrentPlazaId());
            openSearchList(context,SearchArea.PLAZA,SearchResourceType.STORE,SourceType.CITY_SHOPPE,keyword);
        }
    }

    /**
     * 页面间跳转采用传递参数模式传对象
     * @param context page上下文
     * @param searchParams 传递的参数对象
     */
    public static void openSearchWithParams(Context context, HashMap<String,String> searchParams) {
        // The map is handed to the activity as it is, and no page view is recorded here.
        SearchEngineActivity.launchWithParams(context,searchParams);
    }
}
