/*
 * Log-handler base: process is required, and processMap is an optional no-op hook.
 */
package com.mirero.stat.saver;

import com.mirero.stat.entity.IWandaLog;

import java.util.Map;

public abstract class IWandaLogProcessor {

    public void processMap(Map<String, Object> map) {

    }

    public abstract void process(IWandaLog log);

}
