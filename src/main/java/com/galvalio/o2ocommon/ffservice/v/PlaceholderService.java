/*
 * An abstract ServiceLocator subclass that adds no members.
 */
package com.galvalio.o2ocommon.ffservice.v;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;

public abstract class PlaceholderService extends ServiceLocator {
}
