/*
 * Uploads the automatic-event logs cached by AutoEventLogFileManager, making one HTTP request per
 * log type. On the SendThread it reads the cached lines, parses each into a DeviceEventLog, groups
 * them by type, merges each group into a LogBatch and posts each batch to the configured report
 * URL. A batch counts as handled on success or on a 400 reply, and the sent cache is removed only
 * when every batch is handled. The public static sending flag is shared state that tells other
 * code an upload is under way.
 */
package com.galvalio.o2o.stat.processor;

import android.os.SystemClock;

import com.galvalio.o2o.stat.StatMessageUtils;
import com.galvalio.o2o.stat.log.DeviceEventLog;
import com.galvalio.o2o.stat.log.LogBatch;
import com.galvalio.o2o.stat.request.ApiRequestModel;
import com.mirero.stat.common.ConfigManager;
import com.mirero.stat.entity.IWandaLog;
import com.mirero.stat.network.entity.HttpResult;
import com.mirero.stat.network.http.HttpMethods;
import com.mirero.stat.saver.AutoEventLogFileManager;
import com.mirero.stat.saver.IWandaLogProcessor;
import com.mirero.stat.saver.SendThread;
import com.wbtech.ums.model.HomeType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import rx.exceptions.OnErrorThrowable.OnNextValue;
import rx.Subscriber;

/**
 * 自动事件日志上报：读取缓存的自动事件日志并上报
 * 上报前合并相同的日志类型，每种日志类型只发送一次http请求
 *
 */
public class AutoEventCacheSender extends IWandaLogProcessor {
    /** 是否正在上传日志 */
    public static boolean sending = false;
    /**
     * Handed to DeviceEventLog.buildPayload together with each batch's content.
     */
    private HomeType homeType;

    @Override
    public void process(IWandaLog log) {
        // Raised on the caller's thread before posting, so the flag already reads true while the
        // task still waits in the SendThread queue; the task clears it on both of its return
        // paths.
        sending = true;
        SendThread.getThread().post(new Runnable() {
            @Override
            public void run() {
                List<String> stringList = AutoEventLogFileManager.getInstance().retrieveLogs();
                // A null list ends the run at once, after clearing the flag; an empty list goes
                // on, sends nothing and deletes nothing.
                if (stringList == null) {
                    sending = false;
                    return;
                }
                // Example: cached lines of types A, A, B give {A: [a1, a2], B: [b1]}, then two
                // LogBatch objects, so two requests are made, in whatever order the HashMap
                // yields.
                Map<String, List<IWandaLog>> logGroup = groupByLogType(stringList);
                List<IWandaLog> needToSend = mergeBatches(logGroup);
                // A one-element array lets the anonymous subscribers, which may only capture
                // effectively final locals, still increment the shared count.
                final int[] handled = {0};
                for (final IWandaLog log : needToSend) {
                    String logString = log.toLogString();
                    String content = DeviceEventLog.buildPayload(StatMessageUtils.extractField(logString, "content="),
                            homeType);
                    // Each request is labelled with the batch's own log type.
                    Map<String, Object> headers = StatMessageUtils.buildPayload(log.getLogType(), content);
                    HttpMethods.getInstance(ConfigManager.getConfigManager().getStatConfig().getReportUrl())
                            .postSync(new Subscriber<ApiRequestModel>() {
                                @Override
                                public void onCompleted() {
                                }

                                // A null cause fails both instanceof tests, so such errors leave
                                // the count unchanged.
                                @Override
                                public void onError(Throwable e) {
                                    // Only an HttpResult carried as an OnNextValue cause with
                                    // status 400 counts as handled. Any other failure keeps the
                                    // cached logs for a later run.
                                    if (e.getCause() instanceof OnNextValue
                                            && ((OnNextValue) e.getCause()).getValue() instanceof HttpResult) {

                                        HttpResult httpResult = (HttpResult) ((OnNextValue) e
                                                .getCause()).getValue();
                                        if (400 == httpResult.getStatus()) {
                                            handled[0]++;
                                        }
                                    }
                                }

                                @Override
                                public void onNext(ApiRequestModel s) {
                                    onSuccess(s);
                                }

                                public void onSuccess(ApiRequestModel result) {
                                    // elapsedRealtime measures time since boot, so the stamp
                                    // ignores wall-clock changes; LogFileSendProcessor's success
                                    // path does not set it.
                                    StatMessageUtils.lastSentTime = SystemClock.elapsedRealtime();
                                    handled[0]++;
                                }

                            }, headers);
                }
                // The count reflects only callbacks that have run by the time the loop ends. With
                // types A and B, if A succeeds and B fails with a non-400 error, handled is 1 of
                // 2, so every cached line stays, A's included, and the next run sends both again.
                if (!needToSend.isEmpty() && handled[0] == needToSend.size()) {
                    AutoEventLogFileManager.getInstance().removeSentCacheLogs();
                }
                sending = false;

            }
        });
    }

    /**
     * 合并到同一批次的日志到LogBatch中,日志类型相同们认为是同一批次
     */
    private List<IWandaLog> mergeBatches(Map<String, List<IWandaLog>> allLogs) {
        // Builds one LogBatch per map entry, merging that entry's logs in list order, so the
        // result has as many items as there are distinct types.
        List<IWandaLog> sorted = new ArrayList<>();
        Iterator<Entry<String, List<IWandaLog>>> iterator = allLogs.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<String, List<IWandaLog>> next = iterator.next();
            List<IWandaLog> batch = next.getValue();
            LogBatch logBatch = new LogBatch();
            for (IWandaLog log : batch) {
                logBatch.merge(log);
            }
            sorted.add(logBatch);
        }
        return sorted;
    }

    /**
     * 按照日志类型归类日志
     */
    private Map<String, List<IWandaLog>> groupByLogType(List<String> stringList) {
        Map<String, List<IWandaLog>> typeLogs = new HashMap<>();
        for (String s : stringList) {
            // Each stored line is rebuilt by DeviceEventLog.parse, and its log type becomes the
            // grouping key; lines with equal type strings share one list.
            IWandaLog log = new DeviceEventLog().parse(s);
            String type = log.getLogType();
            List<IWandaLog> typeLog = typeLogs.get(type);
            // The first log of a type creates and registers its list; later logs of that type
            // append to it.
            if (typeLog == null) {
                typeLog = new ArrayList<>();
                typeLog.add(log);
                typeLogs.put(type, typeLog);
            } else {
                typeLog.add(log);
            }
        }
        return typeLogs;
    }
}
