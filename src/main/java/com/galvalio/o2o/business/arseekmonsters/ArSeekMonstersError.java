package com.galvalio.o2o.business.arseekmonsters;

import com.galvalio.o2ocommon.base.ffservice.ServiceError;

/**
 * the error object of the AR seek monsters service
 */
public class ArSeekMonstersError extends ServiceError {

    /**
     * Code and message pass unchanged to ServiceError; CANNOT_FIND_SERVICE uses -1.
     */
    public ArSeekMonstersError(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }

    @Override
    public String getServiceName() {
        // Fixed name shared by every error of this service.
        return "ARSEEKMONSTERS";
    }

    /**
     * cannot find the impl of the service
     */
    public static final ServiceError CANNOT_FIND_SERVICE = new ArSeekMonstersError(-1, "can not find service");
}
