/*
 * Posts a caller-built map directly to the configured report URL through a single shared instance.
 * Callers use processMap, which queues the request on the SendThread and hands the map to postSync
 * unchanged; process ignores IWandaLog input. Success and error callbacks both do nothing, so
 * nothing is retried or cached.
 */
package com.galvalio.o2o.stat.processor;

import com.galvalio.o2o.stat.request.ApiRequestModel;
import com.mirero.stat.common.ConfigManager;
import com.mirero.stat.entity.IWandaLog;
import com.mirero.stat.network.http.HttpMethods;
import com.mirero.stat.saver.IWandaLogProcessor;
import com.mirero.stat.saver.SendThread;

import java.util.Map;

import rx.Subscriber;

/**
 * 将Map结构的数据直接上报到服务器
 * 
 */
public class MapReportProcessor extends IWandaLogProcessor {

    /**
     * Private, so getInstance is the only way to obtain the processor.
     */
    private MapReportProcessor() {

    }

    public static MapReportProcessor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 本处理器不做处理（该处理器通过接受的map结构的数据直接发送到服务器）,用processMap(Map<String,
     * Object>)代替
     */
    @Override
    public void process(IWandaLog log) {
    }

    @Override
    public void processMap(final Map<String, Object> map) {
        SendThread.getThread().post(new Runnable() {
            @Override
            public void run() {
                // The map is read only when the task runs on the SendThread, so changes the caller
                // makes after processMap returns may show up in the request.
                HttpMethods.getInstance(ConfigManager.getConfigManager().getStatConfig().getReportUrl())
                        .postSync(new Subscriber<ApiRequestModel>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(ApiRequestModel s) {
                                onSuccess(s);
                            }

                            public void onSuccess(ApiRequestModel result) {

                            }

                        }, map);
            }
        });
    }

    /**
     * The JVM initialises this holder class on the first getInstance call, which creates the
     * instance lazily and only once, with no explicit locking.
     */
    private static class InstanceHolder {
        static MapReportProcessor INSTANCE = new MapReportProcessor();
    }
}
