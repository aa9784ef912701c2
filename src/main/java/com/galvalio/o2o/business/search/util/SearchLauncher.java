package com.galvalio.o2o.business.search.util;

import android.content.Context;

import com.galvalio.o2o.business.search.click.SearchNavigator;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;

/**
 * Entry point other modules use to open the search page for an area and a source.
 */
public class SearchLauncher {

    public static void launch(Context context, SearchArea area, SourceType sourceType) {
        SearchNavigator.openSearch(context, area, sourceType);
    }

    public static void start(Context context, SearchArea area, SourceType sourceType) {
        launch(context, area, sourceType);
    }

    public static void startSearch(Context context, SearchArea area, SourceType sourceType) {
        launch(context, area, sourceType);
    }
}
