/*
 * Applies at priority 100 to logs whose type is exactly "011" and sends them through a new
 * ImmediateHttpProcessor.
 */
package com.galvalio.o2o.stat.strategy;

import com.galvalio.o2o.stat.processor.ImmediateHttpProcessor;
import com.mirero.stat.entity.IWandaLog;

/**
 * 适用于log类型字段log_type：011的数据
 */
public class LogTypeStrategy extends ReportTypes {

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public boolean isProcessLog(IWandaLog log) {
        // Calling equals on the constant lets a null log type return false, and "11" or "0011" do
        // not match.
        return TYPE_011.equals(log.getLogType());
    }

    @Override
    public void process(IWandaLog log) {
        new ImmediateHttpProcessor().process(log);
    }
}
