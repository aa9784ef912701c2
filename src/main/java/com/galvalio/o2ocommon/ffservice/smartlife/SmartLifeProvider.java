/*
 * Contract SmartLifeService implements to hand out its SmartLife implementation.
 */
package com.galvalio.o2ocommon.ffservice.smartlife;

/**
 * SmartLife服务的提供者
 */
public interface SmartLifeProvider {
    SmartLife getSmartLife();
}
