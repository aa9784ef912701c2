package com.galvalio.o2ocommon.base.ffservice;

import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;
import com.mirero.log.WdLog;

abstract public class ServiceLocator {

    /**
     * Get a service by name.
     *
     * @param aName The service name.
     * @return The service.
     * @throws NoServiceExcepion if the service is not found
     */
    @SuppressWarnings("unchecked")
    protected static <T> T getService(String aName) throws NoServiceExcepion {
        T retVal = (T) ServiceManager.lookup(aName);
        if (retVal == null) {
            String msg =
                    String.format("[=== can not find Service:%s ===]", aName);
            WdLog.error(msg);
            throw new NoServiceExcepion(msg);
        }

        return retVal;
    }
}
