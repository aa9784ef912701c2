/*
 * Tries to upload each log at once on the SendThread and, if the request reports an error, hands
 * the same log to a new LogFileProcessor. That puts it into the LogFileManager cache, which
 * LogFileSendProcessor later uploads. A successful send needs no further work, so the log is not
 * kept.
 */
package com.galvalio.o2o.stat.processor;

import com.galvalio.o2o.stat.StatMessageUtils;
import com.galvalio.o2o.stat.log.DeviceEventLog;
import com.galvalio.o2o.stat.request.ApiRequestModel;
import com.mirero.stat.common.ConfigManager;
import com.mirero.stat.entity.IWandaLog;
import com.mirero.stat.network.http.HttpMethods;
import com.mirero.stat.saver.IWandaLogProcessor;
import com.mirero.stat.saver.SendThread;

import java.util.Map;

import rx.Subscriber;

/**
 * 直接上报日志，上报失败时保存到日志文件
 */
public class FallbackProcessor extends IWandaLogProcessor {

    @Override
    public void process(final IWandaLog log) {
        SendThread.getThread().post(new Runnable() {
            @Override
            public void run() {
                // No HomeType is passed, so buildPayload receives null for it; the request type
                // comes from the log itself.
                Map<String, Object> headers = StatMessageUtils.buildPayload(log.getLogType(),
                        DeviceEventLog.buildPayload(StatMessageUtils.extractField(log.toLogString(), "content="), null));
                HttpMethods.getInstance(ConfigManager.getConfigManager().getStatConfig().getReportUrl())
                        .postSync(new Subscriber<ApiRequestModel>() {

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any error, a 400 reply included, sends the log to the file
                                // cache; the save runs as a separate task posted to the
                                // SendThread.
                                new LogFileProcessor().process(log);
                            }

                            @Override
                            public void onNext(ApiRequestModel s) {
                                onSuccess(s);
                            }

                            public void onSuccess(ApiRequestModel result) {

                            }
                        }, headers);
            }
        });

    }
}
