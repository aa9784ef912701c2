/*
 * Singleton resolver whose build calls get(), so get runs on first lookup and its non-null result
 * is reused afterwards.
 */
package com.galvalio.o2ocommon.base.ffservice.provider;

import com.galvalio.o2ocommon.base.ffservice.ServiceManager;

public abstract class SingletonProvider<T> extends ServiceManager.SingletonService
        implements Provider<T> {
    public final Object build() {
        return get();
    }
}
