/*
 * Sends each log straight to the configured report URL on the SendThread, with no caching or
 * retry. The content field is pulled from the log string and wrapped by
 * DeviceEventLog.buildPayload with the homeType field. The request is always labelled
 * ReportTypes.TYPE_11, whatever the log's own type. Success and error callbacks both do nothing,
 * so a failed send is simply lost.
 */
package com.galvalio.o2o.stat.processor;

import com.galvalio.o2o.stat.StatMessageUtils;
import com.galvalio.o2o.stat.log.DeviceEventLog;
import com.galvalio.o2o.stat.request.ApiRequestModel;
import com.galvalio.o2o.stat.strategy.ReportTypes;
import com.mirero.stat.common.ConfigManager;
import com.mirero.stat.entity.IWandaLog;
import com.mirero.stat.network.http.HttpMethods;
import com.mirero.stat.saver.IWandaLogProcessor;
import com.mirero.stat.saver.SendThread;
import com.wbtech.ums.model.HomeType;

import java.util.Map;

import rx.Subscriber;

/**
 * 立即通过http上报日志
 */
public class ImmediateHttpProcessor extends IWandaLogProcessor {
    private HomeType homeType;

    @Override
    public void process(final IWandaLog log) {
        SendThread.getThread().post(new Runnable() {
            @Override
            public void run() {
                String logString = log.toLogString();
                String content = DeviceEventLog.buildPayload(StatMessageUtils.extractField(logString, "content="),
                        homeType);
                // The fixed TYPE_11 takes the place of log.getLogType(), which the other senders
                // in this package use.
                Map<String, Object> headers = StatMessageUtils.buildPayload(ReportTypes.TYPE_11, content);
                HttpMethods.getInstance(ConfigManager.getConfigManager().getStatConfig().getReportUrl())
                        .postSync(new Subscriber<ApiRequestModel>() {
                            @Override
                            public void onCompleted() {
                            }

                            // Unlike FallbackProcessor, nothing is saved when the request fails.
                            @Override
                            public void onError(Throwable e) {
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
