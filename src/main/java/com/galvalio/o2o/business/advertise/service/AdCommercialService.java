/*
 * Background service that re-sends stored ad tracking records on a timer. onStartCommand schedules
 * periodicTask to run after ten seconds. Each run starts a TrackingThread unless one is marked
 * running, then schedules itself again after CHECK_INTEVAL. Each thread pass takes the pending
 * records from AdTrackingManager, drops those older than RESEND_INTEVAL and sends the rest as
 * ImpressionRequests. After each drop or successful send it removes the record and saves the list
 * again, so records that were not sent wait for the next pass.
 */
package com.galvalio.o2o.business.advertise.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.galvalio.o2o.business.advertise.model.AdTrackingModel;
import com.galvalio.o2o.business.advertise.request.ImpressionRequest;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.Iterator;
import java.util.List;

public class AdCommercialService extends Service {

    /**
     * Set by TrackingThread for the length of a pass and cleared in its finally block, so
     * periodicTask does not start a second pass while one is still running.
     */
    private boolean running = false;

    /**
     * 日志跟踪上报周期，单位为毫秒
     */
    private static final long CHECK_INTEVAL = 600000L;

    /**
     * 日志重发的周期，单位为毫秒
     */
    private static final long RESEND_INTEVAL = 172800000L;

    Runnable periodicTask = new Runnable(){

        @Override
        public void run() {
            if(!running) {
                new TrackingThread().start();
            }
            ToastUtils2.postDelayed(periodicTask, CHECK_INTEVAL);
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ToastUtils2.postDelayed(periodicTask, 10000L);
        return super.onStartCommand(intent, flags, startId);
    }

    private class TrackingThread extends Thread {
        @Override
        public void run() {
            running = true;
            try {
                List<AdTrackingModel> lst = AdTrackingManager.migratePendingTrackings();
                if(lst != null) {
                    for(Iterator<AdTrackingModel> it = lst.iterator(); it.hasNext();) {
                        AdTrackingModel tracking = it.next();
                        // The nonce is parsed as a millisecond timestamp; a non-numeric nonce
                        // throws, and the catch below ends the whole pass.
                        Long num = System.currentTimeMillis() - Long.parseLong(tracking.getNonce());
                        if(num > RESEND_INTEVAL) { // 人工过滤重发超过2天的日志记录
                            it.remove(); // Remove the current element from the iterator and the list.
                            // Saving right after each removal keeps the stored list current even
                            // if a later request in this pass throws.
                            AdTrackingManager.savePendingTrackings(lst);
                            continue;
                        }

                        ImpressionRequest request = new ImpressionRequest();
                        request.setUrl(tracking.getUrl());
                        request.setImpressionId(tracking.getImpressionId());
                        HttpResponse<BaseErrorModel> response = request.build().execute();
                        if(response != null) {
                            response.setShowError(false);
                            BaseErrorModel imp = response.getResult();
                            if(imp != null && ResponseUtils.isSuccess(imp.getStatus())) { // 回传失败的在下一周期重传
                                it.remove(); // Remove the current element from the iterator and the list.
                                AdTrackingManager.savePendingTrackings(lst);
                            }
                        } // http请求失败之后的下一个周期会重传
                    }
                }
            } catch(Exception e) { // 不影响后续的重传
                return;
            } finally {
                running = false;
            }
        }
    }
}
