/*
 * Contract SpecialH5Service implements so callers can obtain a SpecialH5 instance.
 */
package com.galvalio.o2ocommon.ffservice.specialh5;

/**
 * SpecialH5服务的提供者
 */
public interface SpecialH5Provider {
    SpecialH5 getSpecialH5();
}
