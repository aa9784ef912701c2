/*
 * Implements ProfileOperations by forwarding each call to a profile screen. The login entry point
 * opens the profile edit activity, not a separate login screen. buildIntent only builds the
 * message-list intent and leaves it to the caller to start it.
 */
package com.galvalio.o2o.business.profile.service;

import android.content.Context;
import android.content.Intent;

import com.galvalio.o2o.business.profile.activity.MyMessageListActivity;
import com.galvalio.o2o.business.profile.activity.ProfileEditActivity;
import com.galvalio.o2o.business.profile.activity.ProfileMainActivity;
import com.galvalio.o2ocommon.ffservice.ai.ProfileOperations;

public class ProfileNavigator implements ProfileOperations {

    @Override
    public void launchProfile(Context context) {
        ProfileMainActivity.launch(context);
    }

    @Override
    public void launchLogin(Context context) {
        ProfileEditActivity.launch(context);
    }

    @Override
    public Intent buildIntent(Context context) {
        return MyMessageListActivity.createIntent(context);
    }

}
