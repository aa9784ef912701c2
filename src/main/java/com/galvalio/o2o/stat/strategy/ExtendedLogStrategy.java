/*
 * Accepts every log and passes it to a new LogFileProcessor, using the base class's default
 * priority of zero.
 */
package com.galvalio.o2o.stat.strategy;

import com.galvalio.o2o.stat.processor.LogFileProcessor;
import com.mirero.stat.entity.IWandaLog;

/**
 * 适用于所有log
 * 交给日志文件处理
 */
public class ExtendedLogStrategy extends ReportTypes {

    @Override
    public boolean isProcessLog(IWandaLog log) {
        return true;
    }

    @Override
    public void process(IWandaLog log) {
        new LogFileProcessor().process(log);
    }
}
