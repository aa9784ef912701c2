/*
 * Registered resolver that bypasses the slot cache and calls get() on every lookup, though
 * registration still assigns it an index.
 */
package com.galvalio.o2ocommon.base.ffservice.provider;

import com.galvalio.o2ocommon.base.ffservice.ServiceManager;

public abstract class IndexedProvider<T> extends ServiceManager.IndexedService implements Provider<T> {
    @Override
    public final Object resolve(ServiceManager serviceManager) {
        return get();
    }
}
