/*
 * Implements the shared SettingOperations contract by turning each of its three calls into a
 * launch of a setting activity. Callers outside this module can therefore open these screens from
 * any Context without referring to the activities directly.
 */
package com.galvalio.o2o.business.setting.navigation;

import android.content.Context;

import com.galvalio.o2o.business.setting.activity.FeelbackTypeSelectActivity;
import com.galvalio.o2o.business.setting.activity.PushSettingActivity;
import com.galvalio.o2o.business.setting.activity.SettingActivity;
import com.galvalio.o2ocommon.ffservice.aq.SettingOperations;

public class SettingNavigator implements SettingOperations {

    @Override
    public void openSettings(Context context) {
        SettingActivity.launch(context);
    }

    @Override
    public void openPrivacySettings(Context context) {
        FeelbackTypeSelectActivity.launch(context);
    }

    @Override
    public void openNotificationSettings(Context context) {
        PushSettingActivity.launch(context);
    }
}
