/*
 * ServiceInitializer that starts LauncherActivity through its static start method with the given
 * Context; it keeps no state of its own.
 */
package com.galvalio.o2o.business.launch.callback;

import android.content.Context;

import com.galvalio.o2o.business.launch.LauncherActivity;
import com.galvalio.o2ocommon.ffservice.launch.ServiceInitializer;

public class LauncherStartCallback implements ServiceInitializer {

    @Override
    public void initialize(Context context) {
        LauncherActivity.start(context);
    }

}
