/*
 * Appends each log's string form to the LogFileManager cache on the SendThread; FallbackProcessor
 * calls it for failed uploads, and LogFileSendProcessor reads the cache back.
 */
package com.galvalio.o2o.stat.processor;

import com.mirero.stat.entity.IWandaLog;
import com.mirero.stat.saver.IWandaLogProcessor;
import com.mirero.stat.saver.LogFileManager;
import com.mirero.stat.saver.SendThread;

/**
 * 处理器：存储日志到文件
 * 
 */
public class LogFileProcessor extends IWandaLogProcessor {

    @Override
    public void process(final IWandaLog log) {
        SendThread.getThread().post(new Runnable() {
            @Override
            public void run() {
                try {
                    LogFileManager.getInstance().saveLog(log.toLogString());
                } catch (Exception e) {
                    // A failed write is only printed, and the log is lost.
                    e.printStackTrace();
                }
            }
        });
    }

}
