/*
 * Supplies the ApplianceActions implementation for ApplianceService. It creates one
 * DetailNavigator on the first getActions call and returns that same instance on every later call.
 */
package com.galvalio.o2o.business.appliance.service;

import com.galvalio.o2ocommon.ffservice.appliance.ApplianceActions;
import com.galvalio.o2ocommon.ffservice.appliance.ApplianceService;

public class DetailNavigatorProvider extends ApplianceService {

    private ApplianceActions navigator;

    @Override
    public ApplianceActions getActions() {
        if (navigator == null) {
            navigator = new DetailNavigator();
        }
        return navigator;
    }
}
