/*
 * Abstract ServiceLocator subclass that adds no members and implements no provider interface.
 */
package com.galvalio.o2ocommon.ffservice.stub;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;

public abstract class StubService extends ServiceLocator {

}
