/*
 * Times each request from send to its first data callback and records the elapsed milliseconds as
 * a "KuaiQianBizRequest" analytics event, keyed by the request URL. sendRequest starts the clock,
 * and setDataCallback wraps the caller's callback so that reportCost runs just before it.
 */
package com.galvalio.pay.common.base;

import android.os.SystemClock;

import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

import java.util.HashMap;
import java.util.Map;

/**
 * 带耗时统计的请求基类
 */
abstract public class TimedRequest<T> extends ApiRequest<T> {
    public void sendRequest() {
        RpcRequest<T> request = build();
        // The timeout retry policy is attached before send so that it governs this request.
        request.setRetryPolicy(new TimeoutRetryPolicy(15000, 15000, 0, 1.0F));
        request.send();
        // The clock starts after send returns. Unless markStart is called, startTime stays 0 and
        // reportCost skips the report.
        markStart();
    }

    private long startTime;

    public void markStart() {
        startTime = SystemClock.uptimeMillis();
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<T> callback) {
        return super.setDataCallback(new CallbackWrapper<T>(callback));
    }

    class CallbackWrapper<T> extends DataCallback<T> {
        private DataCallback<T> callback;

        CallbackWrapper(DataCallback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onDataCallback(T t) {
            // With a null callback, nothing is reported and nothing is delivered.
            if (callback != null) {
                reportCost();
                callback.onDataCallback(t);
            }
        }
    }

    private void reportCost() {
        // Uptime is used so that wall-clock changes cannot skew the cost, and a zero or negative
        // difference is dropped. For example, a start at 1000 and a callback at 1350 give bizCost
        // "350".
        if (startTime > 0) {
            long val = SystemClock.uptimeMillis() - startTime;
            if (val > 0) {
                String eventId = "KuaiQianBizRequest";
                Map<String, String> map = new HashMap<String, String>();
                map.put("bizType", getUrl());
                map.put("bizCost", String.valueOf(val));
                com.dalvonor.kuaiqian.framework.analytics.StatService.recordEvent(eventId, map);
            }

        }
    }

}
