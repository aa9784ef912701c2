package com.galvalio.o2ocommon.ffservice.plugin;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;

/**
 * Base of the services that plugin modules (lottery, ...) register with ServiceManager.
 */
public abstract class PluginService extends ServiceLocator {
}
