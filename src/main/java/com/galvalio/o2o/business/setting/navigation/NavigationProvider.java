/*
 * Supplies the setting-screen operations to the common SettingService layer. One SettingNavigator
 * is created on the first call to getSettingOperations, and that same instance is returned on
 * every later call.
 */
package com.galvalio.o2o.business.setting.navigation;

import com.galvalio.o2ocommon.ffservice.aq.SettingOperations;
import com.galvalio.o2ocommon.ffservice.aq.SettingService;

public class NavigationProvider extends SettingService {

    private SettingOperations navigator;

    @Override
    public SettingOperations getSettingOperations() {
        if (navigator == null) {
            navigator = new SettingNavigator();
        }
        return navigator;
    }
}
