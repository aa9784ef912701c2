/*
 * Adds no members of its own to ServiceLocator, which subclasses extend.
 */
package com.galvalio.o2ocommon.ffservice.al;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;

public abstract class GenericService extends ServiceLocator {
}
