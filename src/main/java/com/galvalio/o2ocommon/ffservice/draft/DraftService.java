/*
 * Empty abstract ServiceLocator subtype; it adds no lookup and no methods.
 */
package com.galvalio.o2ocommon.ffservice.draft;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;

public abstract class DraftService extends ServiceLocator {
}
