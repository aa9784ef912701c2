/*
 * Applies at priority 99 when no log-file send is in progress and the saved log count is above
 * StatManager.quantitativeNumber; it writes the log to file and then starts a log-file send.
 */
package com.galvalio.o2o.stat.strategy;

import com.galvalio.o2o.stat.StatManager;
import com.galvalio.o2o.stat.processor.LogFileProcessor;
import com.galvalio.o2o.stat.processor.LogFileSendProcessor;
import com.mirero.stat.entity.IWandaLog;
import com.mirero.stat.saver.LogFileManager;

/**
 * 日志文件未在发送中，且已保存数量超过阈值时
 * 交给日志文件处理并发送日志文件
 */
public class FileCountLogStrategy extends ReportTypes {

    @Override
    public int getPriority() {
        return 99;
    }

    @Override
    public boolean isProcessLog(IWandaLog log) {
        // The comparison is strictly greater: if the threshold were 50, then 51 saved logs would
        // qualify and 50 would not.
        return !LogFileSendProcessor.sending && LogFileManager.getSavedLogCount() > StatManager.quantitativeNumber;
    }

    @Override
    public void process(IWandaLog log) {
        new LogFileProcessor().process(log);
        new LogFileSendProcessor().process(log);
    }
}
