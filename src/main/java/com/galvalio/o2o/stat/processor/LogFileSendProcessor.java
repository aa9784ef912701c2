/*
 * Uploads the logs cached by LogFileManager, the file that LogFileProcessor writes for
 * FallbackProcessor's failed sends. On the SendThread it reads the stored lines, parses them as
 * DeviceEventLog, groups them by log type, merges each group into one LogBatch and posts each
 * batch to the report URL. A batch counts as handled on success or on a 400 reply, and the sent
 * cache is removed only if all batches are handled. The public static sending flag lets other code
 * see that an upload is under way.
 */
package com.galvalio.o2o.stat.processor;

import com.galvalio.o2o.stat.StatMessageUtils;
import com.galvalio.o2o.stat.log.DeviceEventLog;
import com.galvalio.o2o.stat.log.LogBatch;
import com.galvalio.o2o.stat.request.ApiRequestModel;
import com.mirero.stat.common.ConfigManager;
import com.mirero.stat.entity.IWandaLog;
import com.mirero.stat.network.entity.HttpResult;
import com.mirero.stat.network.http.HttpMethods;
import com.mirero.stat.saver.IWandaLogProcessor;
import com.mirero.stat.saver.LogFileManager;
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
 * 读取日志文件中缓存的日志，按日志类型合并后上报
 * 
 */
public class LogFileSendProcessor extends IWandaLogProcessor {
    private HomeType homeType;

    /** 日志文件分割符号 */
    private final String splitMode = "split";

    /** 是否正在上传日志 */
    public static boolean sending = false;

    @Override
    public void process(IWandaLog log) {
        // Set before posting, so callers that check it right away see true; it is cleared on the
        // null-list return and after the send loop.
        sending = true;
        SendThread.getThread().post(new Runnable() {
            @Override
            public void run() {
                List<String> stringList = LogFileManager.getInstance().retrieveLogs();
                // Null from retrieveLogs ends the run at once; an empty list runs through and,
                // since needToSend is then empty, deletes nothing.
                if (stringList == null) {
                    sending = false;
                    return;
                }
                Map<String, List<IWandaLog>> logGroup = groupByLogType(stringList);
                List<IWandaLog> needToSend = mergeBatches(logGroup);
                // Every subscriber captures this array; an anonymous class cannot reassign a
                // captured local, but it can change an element.
                final int[] handled = {0};
                for (final IWandaLog log : needToSend) {
                    String logString = log.toLogString();
                    String content = DeviceEventLog.buildPayload(StatMessageUtils.extractField(logString, "content="),
                            homeType);
                    // The request fields use the batch's own type and the merged content.
                    Map<String, Object> headers = StatMessageUtils.buildPayload(log.getLogType(), content);
                    HttpMethods.getInstance(ConfigManager.getConfigManager().getStatConfig().getReportUrl())
                            .postSync(new Subscriber<ApiRequestModel>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Only an HttpResult cause with status 400 counts as handled.
                                    // Other failures keep the lines for a later run.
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
                                    // Unlike AutoEventCacheSender, success here does not update
                                    // StatMessageUtils.lastSentTime.
                                    handled[0]++;
                                }

                            }, headers);
                }
                // Example: cached types X, Y and Z give three batches. If X succeeds, Y gets a 400
                // and Z succeeds, then handled is 3, which equals 3, and the cache is removed. A
                // network error on any one of them leaves all lines in place.
                if (!needToSend.isEmpty() && handled[0] == needToSend.size()) {
                    LogFileManager.getInstance().removeSentCacheLogs();
                }
                sending = false;

            }
        });
    }

    /**
     * 合并到同一批次的日志到LogBatch中,日志类型相同们认为是同一批次
     */
    private List<IWandaLog> mergeBatches(Map<String, List<IWandaLog>> allLogs) {
        // Returns one merged LogBatch per type; a map with no entries yields an empty list.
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
            // Every line is parsed into a fresh DeviceEventLog, and its getLogType value becomes
            // the map key.
            IWandaLog log = new DeviceEventLog().parse(s);
            String type = log.getLogType();
            List<IWandaLog> typeLog = typeLogs.get(type);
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
