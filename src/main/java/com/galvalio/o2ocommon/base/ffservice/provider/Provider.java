package com.galvalio.o2ocommon.base.ffservice.provider;

public interface Provider<T> {

    /**
     * Get instance.
     *
     * @return result
     */
    public T get();
}
