/*
 * Lets a health service subclass hand out its HealthRouter.
 */
package com.galvalio.o2ocommon.ffservice.r;

public interface HealthServiceProvider {
    HealthRouter getRouter();
}
