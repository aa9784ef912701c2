/*
 * Implements HotCityRouter by opening HotCitySearchActivity, either with no flag or with the given
 * isNationalArea flag.
 */
package com.galvalio.o2o.business.hotcity.launch;

import android.content.Context;

import com.galvalio.o2o.business.hotcity.activity.HotCitySearchActivity;
import com.galvalio.o2ocommon.ffservice.t.HotCityRouter;

public class HotCityLauncher implements HotCityRouter {

    @Override
    public void openHotCity(Context context) {
        HotCitySearchActivity.launch(context);
    }

    @Override
    public void openHotCityWithFlag(Context context, boolean isNationalArea) {
        HotCitySearchActivity.launch(context, isNationalArea);
    }

}
