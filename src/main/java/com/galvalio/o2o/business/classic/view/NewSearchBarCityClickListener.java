package com.galvalio.o2o.business.classic.view;

import android.view.View;

import com.galvalio.o2ocommon.ffservice.t.HotCityService;
import com.galvalio.o2o.stat.StatHelper;

/**
 * Opens the hot-city list and then records the HOMEPAGE_NEW_LOCATION stat event.
 */
class NewSearchBarCityClickListener implements View.OnClickListener{
    final NewSearchBar newSearchBar;
    NewSearchBarCityClickListener(NewSearchBar newSearchBar){
        this.newSearchBar = newSearchBar;
    }
    @Override
    public void onClick(View v) {
        HotCityService.getHotCityService().getRouter().openHotCity(newSearchBar.getContext());
        StatHelper.trackEvent("HOMEPAGE_NEW_LOCATION");
    }
}
