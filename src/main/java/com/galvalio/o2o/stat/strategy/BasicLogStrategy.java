/*
 * Accepts every log and passes it to a new AutoEventCacheProcessor, using the default priority
 * inherited from ReportTypes.
 */
package com.galvalio.o2o.stat.strategy;

import com.galvalio.o2o.stat.processor.AutoEventCacheProcessor;
import com.mirero.stat.entity.IWandaLog;

/**
 * 适用于所有log
 * 进入缓存队列
 */
public class BasicLogStrategy extends ReportTypes {

    @Override
    public boolean isProcessLog(IWandaLog log) {
        return true;
    }

    @Override
    public void process(IWandaLog log) {
        new AutoEventCacheProcessor().process(log);
    }
}
