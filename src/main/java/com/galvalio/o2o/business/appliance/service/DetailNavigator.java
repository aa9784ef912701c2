/*
 * Implements the shared ApplianceActions interface by launching DianqiDetailActivity with the
 * city, plaza, url and title exactly as given. Callers holding only the interface can therefore
 * open the appliance detail page.
 */
package com.galvalio.o2o.business.appliance.service;

import android.content.Context;

import com.galvalio.o2o.business.appliance.activity.DianqiDetailActivity;
import com.galvalio.o2ocommon.ffservice.appliance.ApplianceActions;

public class DetailNavigator implements ApplianceActions {

    @Override
    public void openApplianceUrl(Context context, String cityId, String plazaId, String url, String title) {
        DianqiDetailActivity.launch(context, cityId, plazaId, url, title);
    }

}
