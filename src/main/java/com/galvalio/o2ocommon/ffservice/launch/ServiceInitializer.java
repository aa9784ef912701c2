package com.galvalio.o2ocommon.ffservice.launch;

import android.content.Context;

/**
 * Starts the launch flow; handed out by LaunchService.getInitializer().
 */
public interface ServiceInitializer {

    void initialize(Context context);
}
