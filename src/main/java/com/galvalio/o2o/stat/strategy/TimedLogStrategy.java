/*
 * Applies at priority 99 when no cache send is running and either more than two minutes have
 * passed since the last send or the cached count is above StatManager.quantitativeAutoNumber; it
 * caches the log and then sends the cache.
 */
package com.galvalio.o2o.stat.strategy;

import android.os.SystemClock;

import com.galvalio.o2o.stat.StatManager;
import com.galvalio.o2o.stat.StatMessageUtils;
import com.galvalio.o2o.stat.processor.AutoEventCacheProcessor;
import com.galvalio.o2o.stat.processor.AutoEventCacheSender;
import com.mirero.stat.entity.IWandaLog;
import com.mirero.stat.saver.AutoEventLogFileManager;

/**
 * 未在发送中，且距上次发送超过两分钟或缓存数量超过阈值时
 * 进入缓存队列并发送
 */
public class TimedLogStrategy extends ReportTypes {

    @Override
    public int getPriority() {
        return 99;
    }

    @Override
    public boolean isProcessLog(IWandaLog log) {
        int savedLogCount = AutoEventLogFileManager.getSavedLogCount();
        long timeDistance = SystemClock.elapsedRealtime() - StatMessageUtils.lastSentTime;
        // 120000 ms is measured on the elapsed-realtime clock, which includes deep sleep. For
        // example, a last send 130000 ms ago qualifies even when the cache is nearly empty.
        return !AutoEventCacheSender.sending && (timeDistance > 120000L
                || savedLogCount > StatManager.quantitativeAutoNumber);
    }

    @Override
    public void process(IWandaLog log) {
        new AutoEventCacheProcessor().process(log);
        new AutoEventCacheSender().process(log);
    }
}
