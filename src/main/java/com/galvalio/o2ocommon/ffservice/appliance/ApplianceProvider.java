/*
 * Package-private contract through which ApplianceService hands out its ApplianceActions.
 */
package com.galvalio.o2ocommon.ffservice.appliance;

interface ApplianceProvider {
    ApplianceActions getActions();
}
