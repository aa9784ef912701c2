/*
 * Holds a service id and an error text; describe formats them as a bracketed string, with the name
 * from getServiceName and the same text that getMessage returns.
 */
package com.galvalio.o2ocommon.base.ffservice;

public class ServiceError {

    @SuppressWarnings("unused")
    private final int serviceId;
    private final String errorInfo;

    public ServiceError(int aServiceId, String aErrorInfo) {
        serviceId = aServiceId;
        errorInfo = aErrorInfo;
    }

    public String describe() {
        return String.format("[Service:%s][ErrorInfo:%s]", getServiceName(), errorInfo);
    }

    public String getServiceName() {
        return null;
    }

    public String getMessage() {
        return errorInfo;
    }
}
