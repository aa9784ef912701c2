/*
 * Applies at priority 100 to logs of type "2" or "29" and routes them to a new FallbackProcessor;
 * logs of any other type are declined.
 */
package com.galvalio.o2o.stat.strategy;

import com.galvalio.o2o.stat.processor.FallbackProcessor;
import com.mirero.stat.entity.IWandaLog;

/**
 * 适用于log类型字段log_type：2或29的数据
 */
public class TypeListLogStrategy extends ReportTypes {

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public boolean isProcessLog(IWandaLog log) {
        // Calling equals on the constants keeps a null log type from throwing.
        return TYPE_2.equals(log.getLogType()) || TYPE_29.equals(log.getLogType());
    }

    @Override
    public void process(IWandaLog log) {
        new FallbackProcessor().process(log);
    }
}
