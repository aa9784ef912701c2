/*
 * Looks up the profile module's implementation through ServiceLocator under the key "profile" and
 * exposes its ProfileOperations.
 */
package com.galvalio.o2ocommon.ffservice.ai;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

public abstract class ProfileService extends ServiceLocator implements ProfileProvider {

    public static ProfileService getInstance() {
        ProfileService profileService = null;
        try {
            profileService = (ProfileService) ServiceLocator.getService("profile");
        } catch (NoServiceExcepion noServiceExcepion) {
            noServiceExcepion.printStackTrace();
        }
        // Null when no service is registered, so callers must check before use.
        return profileService;
    }
}
