/*
 * Handles taps on the header search bar by starting a city-wide search tagged with the
 * HOMEPAGE_NEW_SEARCH source.
 */
package com.galvalio.pay.sub.main.fragment;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;

class AllLifeServiceFragmentSearchClickListener implements View.OnClickListener
{
    final AllLifeServiceFragment fragment;

    AllLifeServiceFragmentSearchClickListener(final AllLifeServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // With no hot word loaded, a plain search opens; otherwise the fragment's current hot
        // word, also shown as the search hint, is passed as the preset keyword.
        if (TextUtils.isEmpty(this.fragment.hotWord)) {
            SearchService.getInstance().getSearchOperations().startSearch(v.getContext(), SearchArea.CITY, SourceType.CITY, "HOMEPAGE_NEW_SEARCH");
        }
        else {
            SearchService.getInstance().getSearchOperations().startSearchWithKeyword(v.getContext(), SearchArea.CITY, SourceType.CITY, "HOMEPAGE_NEW_SEARCH", this.fragment.hotWord);
        }
    }
}
