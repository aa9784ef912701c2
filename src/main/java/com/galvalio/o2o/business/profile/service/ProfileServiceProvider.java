/*
 * Supplies the profile operations for ProfileService by creating a single ProfileNavigator on the
 * first call and returning that same instance on every later call.
 */
package com.galvalio.o2o.business.profile.service;

import com.galvalio.o2ocommon.ffservice.ai.ProfileOperations;
import com.galvalio.o2ocommon.ffservice.ai.ProfileService;

public class ProfileServiceProvider extends ProfileService {

    private ProfileOperations navigator;

    @Override
    public ProfileOperations getProfileOperations() {
        if (navigator == null) {
            navigator = new ProfileNavigator();
        }

        return navigator;
    }

}
