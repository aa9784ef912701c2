/*
 * LaunchService that hands out the ServiceInitializer which starts the launcher screen, creating
 * it lazily.
 */
package com.galvalio.o2o.business.launch.callback;

import com.galvalio.o2ocommon.ffservice.launch.LaunchService;
import com.galvalio.o2ocommon.ffservice.launch.ServiceInitializer;

public class LauncherStartCallbackProvider extends LaunchService {

    private ServiceInitializer starter;

    @Override
    public ServiceInitializer getInitializer() {
        // The first call creates the initializer, and later calls return the same cached instance.
        if (starter == null) {
            starter = new LauncherStartCallback();
        }

        return starter;
    }

}
