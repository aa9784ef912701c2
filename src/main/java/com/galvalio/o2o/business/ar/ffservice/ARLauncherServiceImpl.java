package com.galvalio.o2o.business.ar.ffservice;

import android.content.Context;

import com.galvalio.o2o.business.ar.activity.ARMainActivity;
import com.galvalio.o2ocommon.ffservice.launcher.LauncherApi;
import com.galvalio.o2ocommon.ffservice.launcher.LauncherService;

/**
 * The launcher service the plaza detail's AR icon starts: it opens the AR page.
 */
public class ARLauncherServiceImpl extends LauncherService implements LauncherApi {

    @Override
    public LauncherApi getApi() {
        return this;
    }

    @Override
    public void start(Context context) {
        ARMainActivity.start(context);
    }
}
