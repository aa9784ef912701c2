/*
 * Writes each automatic-event log's string form to the AutoEventLogFileManager cache on the shared
 * SendThread, so the caller returns before any file work happens.
 */
package com.galvalio.o2o.stat.processor;

import com.mirero.stat.entity.IWandaLog;
import com.mirero.stat.saver.AutoEventLogFileManager;
import com.mirero.stat.saver.IWandaLogProcessor;
import com.mirero.stat.saver.SendThread;

/**
 * 自动事件缓存处理器: 将自动事件日志保存到本地文件
 *
 */
public class AutoEventCacheProcessor extends IWandaLogProcessor {

    @Override
    public void process(final IWandaLog log) {
        SendThread.getThread().post(new Runnable() {
            @Override
            public void run() {
                try {
                    AutoEventLogFileManager.getInstance().saveLog(log.toLogString());
                } catch (Exception e) {
                    // A failed write is only printed; the log is dropped and the caller never
                    // learns of it.
                    e.printStackTrace();
                }
            }
        });
    }

}
